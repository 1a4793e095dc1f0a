package unnamed;

import com.renlalio.apps.pac.plc.module.AdcModule_P3_32TD1_View;

import javax.swing.table.DefaultTableModel;

/**
 * Editable table model
 */
public final class EditableTableModel extends DefaultTableModel {
	private boolean[] editable;

	/**
	 * Constructor
	 * @param view AdcModule_P3_32TD1_View instance
	 * @param data table data
	 * @param columnNames
	 */
	public EditableTableModel(AdcModule_P3_32TD1_View view, Object[][] data, Object[] columnNames) {
		super(data, columnNames);
		// Column 0 is read-only and column 1 is editable.
		this.editable = new boolean[] { false, true };
	}

	/**
	 * Only the second column is editable.
	 * @param row
	 * @param col
	 */
	@Override
	public final boolean isCellEditable(int row, int col) {
		// Only columns 0 and 1 are covered; any higher column index throws
		// ArrayIndexOutOfBoundsException. The row is ignored.
		return (editable[col]);
	}
}

package unnamed;

import com.renlalio.apps.pac.editor.instruction.AdcInst_UNPKS_Editor;

import javax.swing.table.DefaultTableModel;

/**
 * Table model for the UNPKS instruction editor.
 */
public final class UnpksTableModel extends DefaultTableModel {

	/**
	 * Only two columns are described, so getColumnClass throws ArrayIndexOutOfBoundsException for
	 * any other column. Integer in the first column gives JTable's numeric rendering.
	 */
	private Class[] columnClasses = { Integer.class, Object.class };

	/**
	 * Instantiates a new unpks table model.
	 * 
	 * @param view
	 *            the view
	 * @param data
	 *            the data
	 * @param columnNames
	 *            the column names
	 */
	public UnpksTableModel(AdcInst_UNPKS_Editor view, Object[][] data, Object[] columnNames) {
		super(data, columnNames);

	}

	/**
	 * Returns the fixed class of the given column.
	 */
	@Override
	public final Class getColumnClass(int col) {
		return columnClasses[col];
	}

}

/*
 * Table model built from given row data and column names in which only the second column accepts
 * edits. The view argument is not used.
 */
package unnamed;

import com.renlalio.apps.pac.plc.module.AdcModule_P3_16TA_View;

import javax.swing.table.DefaultTableModel;

public final class ColumnEditableTableModel extends DefaultTableModel {
	
	
	private boolean[] editableColumns = new boolean[]
	{false, true};

	public ColumnEditableTableModel(AdcModule_P3_16TA_View view, Object[][] data, Object[] columns) {
		super(data, columns);
	
	}



	@Override
	public final boolean isCellEditable(int rowIndex, int columnIndex) {
		// Flags cover two columns: index 0 is read-only and index 1 is editable.
		return editableColumns[columnIndex];
	
}
}

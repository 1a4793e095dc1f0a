/*
 * Table model over two columns in which only the second column is editable. isCellEditable indexes
 * a two-entry array, so col must be 0 or 1.
 */
package unnamed;

import com.renlalio.apps.pac.plc.module.AdcModule_P3_32TD2_View;

import javax.swing.table.DefaultTableModel;

public final class ModuleTableModel 
	extends DefaultTableModel
{
	private boolean[] editableColumns;

	public ModuleTableModel(AdcModule_P3_32TD2_View mainFrame, 
		Object[][] data, Object[] columns)
	{
		super(data, columns);
		this.editableColumns = new boolean[]{false, true}; // non-editable, editable
	}

	public final boolean isCellEditable(int row, int col)
	{
		return this.editableColumns[col];
	}
}

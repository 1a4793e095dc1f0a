/*
 * Table model whose editability depends only on the column: column 0 is read-only and column 1
 * editable, in every row.
 */
package unnamed;

import com.renlalio.apps.pac.plc.module.AdcModule_P3_16ND3_View;
import com.renlalio.apps.pac.plc.module.AdcModule_P3_32TD1_View;

import javax.swing.table.DefaultTableModel;

public final class EditableTableModel extends DefaultTableModel 
{
	private boolean[] editable = new boolean[] {false, true};
	public EditableTableModel(AdcModule_P3_16ND3_View view2, Object[][] objects, Object[] objects2) 
	{
		super(objects, objects2);
	}

	public EditableTableModel(AdcModule_P3_32TD1_View view, Object[][] data, Object[] columnNames)
	{
		super(data, columnNames);
	}
    
	public final boolean isCellEditable(int row, int column)
	{
		// Indexes the two-entry flag array, so a column index of 2 or more throws
		// ArrayIndexOutOfBoundsException.
		return editable[column];
	}
}

/*
 * Table model over the given rows in which column 0 is read-only and columns 1 to 3 are editable.
 */
package unnamed;

import com.renlalio.apps.pac.plc.module.AdcModule_P3_04DA_View;

import javax.swing.table.DefaultTableModel;

public final class DaModuleTableModel extends DefaultTableModel
{
	private boolean[] editableColumns = {false, true, true, true};

	public DaModuleTableModel(AdcModule_P3_04DA_View view, Object[][] data, Object[] columnNames)
	{
		super(data,columnNames);
	}

	@Override
	public final boolean isCellEditable(int row, int column)
	{
		// A column index of 4 or more throws ArrayIndexOutOfBoundsException.
		return editableColumns[column];
	}

}

/*
 * Two-column table model: column 0 holds read-only String cells and column 1 editable cells of any
 * type, so a table can pick its renderer per column.
 */
package unnamed;

import com.renlalio.apps.pac.plc.module.AdcModule_P3_04DA_View;

import javax.swing.table.DefaultTableModel;

public final class DaModuleTypedTableModel extends DefaultTableModel
{
	private Class[] columnClasses = {String.class, Object.class};
	private boolean[] editableColumns = {false, true};

	public DaModuleTypedTableModel(AdcModule_P3_04DA_View view, Object[][] data, Object[] columnNames)
	{
		super(data,columnNames);
	}

	@Override
	public final Class getColumnClass(int column)
	{
		// Column indexes other than 0 and 1 throw ArrayIndexOutOfBoundsException.
		return columnClasses[column];
	}

	@Override
	public final boolean isCellEditable(int row, int column)
	{
		return editableColumns[column];
	}
}

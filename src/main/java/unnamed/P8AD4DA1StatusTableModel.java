/*
 * Two-column table model over the given rows and names: column 0 is read-only and typed as String,
 * and column 1 is editable and typed as Object for any value.
 */
package unnamed;

import com.renlalio.apps.pac.plc.module.AdcModule_P3_8AD4DA_1_View;

import javax.swing.table.DefaultTableModel;

public final class P8AD4DA1StatusTableModel
  extends DefaultTableModel
{
	@Override
	public final Class getColumnClass(int columnIndex)
	{
		// Both lookup arrays hold exactly two entries, so a column index of 2 or more throws
		// ArrayIndexOutOfBoundsException here and in isCellEditable.
		return columnTypes[columnIndex];
	};

	@Override
	public final boolean isCellEditable(int rowIndex, int columnIndex)
	{
		return editableColumns[columnIndex];
	};

	// unnamed.P8AD4DA1StatusTableModel(AdcModule_P3_8AD4DA_1_View, Object[][], Object[])
	public P8AD4DA1StatusTableModel(AdcModule_P3_8AD4DA_1_View sourceView, Object[][] rowData, Object[] columnNames)
	{
		super(rowData, columnNames);

		this.columnTypes = (new Class[] { String.class, Object.class });
		this.editableColumns = (new boolean[] { false, true });

		return;
	};

	// unnamed.P8AD4DA1StatusTableModel.columnTypes
	private Class[] columnTypes;

	// unnamed.P8AD4DA1StatusTableModel.editableColumns
	private boolean[] editableColumns;
};

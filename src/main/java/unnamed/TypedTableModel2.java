package unnamed;

import com.renlalio.apps.pac.plc.module.AdcModule_P3_8AD4DA_1_View;

import javax.swing.table.DefaultTableModel;

public final class TypedTableModel2
  extends DefaultTableModel
{
	@Override
	public final Class getColumnClass(int columnIndex)
	{
		return columnTypes[columnIndex];
	};

	@Override
	public final boolean isCellEditable(int rowIndex, int columnIndex)
	{
		return editableColumns[columnIndex];
	};

	// unnamed.TypedTableModel2(AdcModule_P3_8AD4DA_1_View, Object[][], Object[])
	public TypedTableModel2(AdcModule_P3_8AD4DA_1_View sourceView, Object[][] rowData, Object[] columnNames)
	{
		super(rowData, columnNames);

		// A read-only String column and an editable Object column. Both lookups throw
		// ArrayIndexOutOfBoundsException for any index past 1.
		this.columnTypes = (new Class[] { String.class, Object.class });
		this.editableColumns = (new boolean[] { false, true });

		return;
	};

	// unnamed.TypedTableModel2.columnTypes
	private Class[] columnTypes;

	// unnamed.TypedTableModel2.editableColumns
	private boolean[] editableColumns;
};

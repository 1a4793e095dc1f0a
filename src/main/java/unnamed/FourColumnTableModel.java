/*
 * Table model over the given rows and column names whose first column is read-only while columns
 * one to three accept edits; editing rights depend only on the column, never on the row.
 */
package unnamed;

import com.renlalio.apps.pac.plc.module.AdcModule_P3_8AD4DA_1_View;

import javax.swing.table.DefaultTableModel;

public final class FourColumnTableModel
  extends DefaultTableModel
{
	@Override
	public final boolean isCellEditable(int rowIndex, int columnIndex)
	{
		return editableColumns[columnIndex];
	};

	// unnamed.FourColumnTableModel(AdcModule_P3_8AD4DA_1_View, Object[][], Object[])
	public FourColumnTableModel(AdcModule_P3_8AD4DA_1_View sourceView, Object[][] rowData, Object[] columnNames)
	{
		super(rowData, columnNames);

		this.editableColumns = (new boolean[] { false, true, true, true });

		return;
	};

	// unnamed.FourColumnTableModel.editableColumns
	private boolean[] editableColumns;
};

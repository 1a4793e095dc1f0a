/*
 * Table model over the given rows and column names whose first column is read-only while columns
 * one and two accept edits, for every row alike.
 */
package unnamed;

import com.renlalio.apps.pac.plc.module.AdcModule_P3_8AD4DA_1_View;

import javax.swing.table.DefaultTableModel;

public final class ThreeColumnTableModel
  extends DefaultTableModel
{
	@Override
	public final boolean isCellEditable(int rowIndex, int columnIndex)
	{
		// A column index of 3 or more throws ArrayIndexOutOfBoundsException.
		return editableColumns[columnIndex];
	};

	// unnamed.ThreeColumnTableModel(AdcModule_P3_8AD4DA_1_View, Object[][], Object[])
	public ThreeColumnTableModel(AdcModule_P3_8AD4DA_1_View sourceView, Object[][] rowData, Object[] colNames)
	{
		super(rowData, colNames);

		this.editableColumns = (new boolean[] { false, true, true });

		return;
	};

	// unnamed.ThreeColumnTableModel.editableColumns
	private boolean[] editableColumns;
};

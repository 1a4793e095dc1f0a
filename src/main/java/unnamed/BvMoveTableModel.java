/*
 * Default table model over the given rows and column names; only the first column is locked
 * against editing.
 */
package unnamed;

import com.renlalio.apps.pac.editor.instruction.AdcInst_BVMOVE_Editor;

import javax.swing.table.DefaultTableModel;

public final class BvMoveTableModel extends DefaultTableModel
{
	private boolean editableColumns[] =
	{ false, true, true, true, true };

	public BvMoveTableModel(AdcInst_BVMOVE_Editor parent, Object[][] data, Object[] columnNames)
	{
		super(data, columnNames);
	}

	@Override
	public final boolean isCellEditable(int row, int column)
	{
		// Columns 5 and above throw, as the array holds five flags.
		return editableColumns[column];
	}
}

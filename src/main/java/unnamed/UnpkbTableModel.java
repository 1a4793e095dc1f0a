/*
 * Table model for the UNPKB editor. The first column reports Integer and is read-only, and the
 * second reports Object and is editable. The constructor takes the editor but does not keep it.
 */
package unnamed;

import com.renlalio.apps.pac.editor.instruction.AdcInst_UNPKB_Editor;

import javax.swing.table.DefaultTableModel;

public final class UnpkbTableModel extends DefaultTableModel
{
	private Class[] columnClasses = { Integer.class, Object.class };
	private boolean[] columnEditable = { false, true };

	public UnpkbTableModel(AdcInst_UNPKB_Editor editor, Object[][] data, Object[] columns)
	{
		super(data, columns);
	}
	
	@Override
	public final Class getColumnClass(int col)
	{
		return columnClasses[col];
	}
	@Override
	public final boolean isCellEditable(int row, int column)
	{
		return columnEditable[column];
	}
}

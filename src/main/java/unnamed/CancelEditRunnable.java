/*
 * Cancels any cell edit in progress on the owner's table, so the typed value is dropped rather
 * than committed; a null table or a table not editing is left alone.
 */
package unnamed;

import javax.swing.table.TableCellEditor;

/**
 * Cancels editing of any table cell being edited
 */
final class CancelEditRunnable
	implements Runnable
{
	private TagTypeEditorPanel owner;
	
	CancelEditRunnable(TagTypeEditorPanel owner)
	{
		this.owner = owner;
	}

	@Override
	public final void run() 
	{
		if(this.owner.table != null)
		if(this.owner.table.isEditing())
		{
			TableCellEditor tce = this.owner.table.getCellEditor();
			tce.cancelCellEditing();
		}
	}
}

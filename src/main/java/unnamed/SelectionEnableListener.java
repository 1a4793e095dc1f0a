/*
 * Keeps the delete tags button enabled only while the panel's table has at least one selected row,
 * rechecking on every selection change.
 */
package unnamed;

import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

final class SelectionEnableListener implements ListSelectionListener{

	private TagEditorPanel owner;

	SelectionEnableListener(TagEditorPanel p){
		owner = p;
	}

	@Override
	public final void valueChanged(ListSelectionEvent e)
	{
		owner.deleteTagsButton.setEnabled(!owner.table.getSelectionModel().isSelectionEmpty());
	}

}

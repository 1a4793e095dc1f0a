/*
 * Keeps the owner's delete button enabled exactly while its table has at least one selected row.
 * It re-checks on every selection event, including events fired while the selection is still
 * adjusting.
 */
package unnamed;

import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

final class OwnerSelectionListener implements ListSelectionListener {

	private TagEditorPanel owner;

	OwnerSelectionListener(TagEditorPanel owner) {
		this.owner = owner;
	}

	@Override
	public final void valueChanged(ListSelectionEvent e) {
		boolean selected = !this.owner.table.getSelectionModel().isSelectionEmpty();
		this.owner.deleteTagsButton.setEnabled(selected);
	}

}

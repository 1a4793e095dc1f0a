package unnamed;

import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

/** Updates the dialog's layout when the list selection changes. */

final class SelectionChangeListener implements ListSelectionListener {
    private AddTagsDialog owner;

    SelectionChangeListener(AddTagsDialog dialog) {
        this.owner = dialog;
    }

    /**
     * Called whenever the value of the selection changes.
     *
     * @param evt the event that characterizes the change.
     */

    @Override
    public final void valueChanged(ListSelectionEvent evt) {
        // The layout is updated only when the changed range spans more than one index. A change
        // reported on a single index does nothing.
        if (evt.getFirstIndex() != evt.getLastIndex()) {
            this.owner.updateLayout();
            AddTagsDialog.updateCharactersField(this.owner);
        }
    }
}

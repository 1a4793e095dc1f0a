package unnamed;

import java.awt.event.ActionEvent;

/**
 * Implements an Action that removes the panel's current selection.
 */
final class RefreshAction extends BaseAction {
    RefreshAction(final SlotMouseHandler s, final String key) {
        super(key);
        owner = s;
    }

    public void perform(ActionEvent e) {
        // Clears the owning panel's current selection; the event is not used.
        owner.panel.clearSelection();
    }

    private SlotMouseHandler owner;
}

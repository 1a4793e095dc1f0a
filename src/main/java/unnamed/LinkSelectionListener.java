/*
 * Recomputes the ConnectionsPanel's button states from its selected model rows whenever a list
 * selection settles.
 */
package unnamed;

import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

final class LinkSelectionListener implements ListSelectionListener
{
    private ConnectionsPanel manager;
    
    LinkSelectionListener(final ConnectionsPanel manager) {
        super();
        this.manager = manager;
    }
    
    @Override
    public final void valueChanged(final ListSelectionEvent listSelectionEvent) {
        // Events sent while the selection is still adjusting are skipped, so the buttons are
        // recomputed once, from the final selection.
        if (!listSelectionEvent.getValueIsAdjusting()) {
            final int[] selectedModelRows = this.manager.getSelectedModelRows();
            this.manager.updateButtonStates(selectedModelRows);
        }
    }
}

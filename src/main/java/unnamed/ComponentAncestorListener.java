/*
 * When the held ConnectionsPanel gains an ancestor, this listener passes the panel's close button
 * to BaseDialog.bindEscapeToClose if the panel's window is a BaseDialog. It then refreshes the
 * panel's connections. Ancestor moves and removals do nothing.
 */
package unnamed;

import java.awt.Window;

import javax.swing.AbstractButton;
import javax.swing.SwingUtilities;
import javax.swing.event.AncestorEvent;
import javax.swing.event.AncestorListener;

final class ComponentAncestorListener implements AncestorListener
{
    private ConnectionsPanel manager;
    
    ComponentAncestorListener(final ConnectionsPanel manager) {
        super();
        this.manager = manager;
    }
    
    @Override
    public final void ancestorAdded(final AncestorEvent ancestorEvent) {
        // getWindowAncestor returns null while the panel is in no window, and the instanceof test
        // then skips the binding.
        final Window windowAncestor = SwingUtilities.getWindowAncestor(this.manager);
        if (windowAncestor instanceof BaseDialog) {
            final BaseDialog baseDialog = (BaseDialog)windowAncestor;
            baseDialog.bindEscapeToClose((AbstractButton)this.manager.closeButton);
        }
        // The refresh runs on every ancestorAdded event, whatever kind of window holds the panel.
        this.manager.refreshConnections();
    }
    
    @Override
    public final void ancestorMoved(final AncestorEvent ancestorEvent) {
    }
    
    @Override
    public final void ancestorRemoved(final AncestorEvent ancestorEvent) {
    }
}

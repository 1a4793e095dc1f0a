package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Reloads the owning panel's connections table.
 */
final class RefreshListener3 implements ActionListener {
    private ConnectionsPanel owner;

    RefreshListener3(ConnectionsPanel owner) {
        this.owner = owner;
    }

    @Override
    public final void actionPerformed(ActionEvent event) {
        this.owner.refreshConnections();
    }
}

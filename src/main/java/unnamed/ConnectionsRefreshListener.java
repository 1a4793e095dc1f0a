/*
 * Calls refreshConnections on the panel given at construction whenever any action event arrives;
 * nothing in the event is read.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Reloads the owning panel's connections table.
 */
final class ConnectionsRefreshListener implements ActionListener {
    private ConnectionsPanel owner;

    ConnectionsRefreshListener(ConnectionsPanel owner) {
        this.owner = owner;
    }

    @Override
    public final void actionPerformed(ActionEvent event) {
        this.owner.refreshConnections();
    }
}

package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Opens a connection for the owning panel through the ExportConnectionsAction singleton.
 */
final class ActionDispatchListener implements ActionListener
{
    private ConnectionsPanel owner;

    ActionDispatchListener(ConnectionsPanel owner)
    {
        this.owner = owner;
    }

    @Override
    public final void actionPerformed(ActionEvent event)
    {
        ExportConnectionsAction.getInstance().openConnection(this.owner);
    }
}

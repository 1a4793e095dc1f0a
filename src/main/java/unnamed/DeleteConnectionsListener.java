package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Handles the press of the Delete Connections button: removes the selected rows from the
 * connection list, which saves the user-defined links again.
 */
final class DeleteConnectionsListener implements ActionListener
{
	private ConnectionsPanel owner;

	DeleteConnectionsListener(ConnectionsPanel owner)
	{
		this.owner = owner;
	}

	@Override
	public final void actionPerformed(ActionEvent e)
	{
		int[] rows = owner.getSelectedModelRows();
		if (rows.length == 0)
			return;
		owner.connectionRefresher.removeLinks(owner.connectionModel.removeLinks(rows));
		owner.updateButtonStates(new int[0]);
	}
}

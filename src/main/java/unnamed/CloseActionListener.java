/*
 * Closes the connections window: it stops the owner's project, pending-link and refresher workers,
 * disposes the window, then detaches the table from the connection model and releases the model.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.SwingUtilities;

/**
 * Handle the press of the close button
 */
final class CloseActionListener
	implements ActionListener
{
	private ConnectionsPanel owner;
	
	CloseActionListener(ConnectionsPanel owner)
	{
		this.owner = owner;
	}

	@Override
	public final void actionPerformed(ActionEvent e)
	{
		owner.project.stop();
		owner.pendingLinks.stop();
		owner.connectionRefresher.stop();
		SwingUtilities.getWindowAncestor(owner).dispose();
		owner.connectionModel.removeTableModelListener(owner.connectionTable);
		owner.connectionModel.release();
	}
}

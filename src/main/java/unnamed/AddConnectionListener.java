package unnamed;

import com.renlalio.common.model.project.AdcProjectLink;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JOptionPane;

/**
 * Handles the press of the Add Connection button: asks for an "ip[,port]" line, adds the
 * user-defined link, saves the list and refreshes the new link.
 */
final class AddConnectionListener implements ActionListener
{
	private ConnectionsPanel owner;

	AddConnectionListener(ConnectionsPanel owner)
	{
		this.owner = owner;
	}

	@Override
	public final void actionPerformed(ActionEvent e)
	{
		String line = JOptionPane.showInputDialog(owner, "IP Address[,Port]:", "Add Connection", JOptionPane.PLAIN_MESSAGE);
		if (line == null || line.trim().isEmpty())
			return;
		AdcProjectLink link = new AdcProjectLink();
		link.setLine(line.trim());
		// An unparseable address leaves the link without one; a link already listed is not added.
		if (link.getAccessIpAddress() == null || link.getAccessIpAddress().isEmpty())
		{
			JOptionPane.showMessageDialog(owner, "Invalid IP address '" + line.trim() + "'", "Error", JOptionPane.ERROR_MESSAGE);
			return;
		}
		if (owner.connectionModel.addLink(link) < 0)
			return;
		owner.connectionModel.saveDefaultFile();
		owner.connectionRefresher.addLink(link);
		(new LinkUpdateThread(owner, new ConnectHelper(), link)).start();
		owner.connectionRefresher.start();
	}
}

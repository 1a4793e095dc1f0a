package unnamed;

import com.renlalio.common.model.project.AdcProjectLink;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.SwingUtilities;

/**
 * Handles the press of the Connect button: the connections dialog closes itself and the selected
 * link is connected, with the result going to a ConnectionListener for the panel.
 */
final class ProjectLinkEditAction implements ActionListener
{
	private ConnectionsPanel owner;

	ProjectLinkEditAction(ConnectionsPanel owner)
	{
		this.owner = owner;
	}

	@Override
	public final void actionPerformed(ActionEvent e)
	{
		// The row is in model terms; nothing happens without a selection.
		int row = owner.getSelectedModelRow();
		if (row < 0)
			return;
		AdcProjectLink link = owner.connectionModel.getLink(row);
		BaseDialog dialog = (BaseDialog) SwingUtilities.getWindowAncestor(owner);
		dialog.autoClose = true;
		dialog.dispose();
		PlcConnectHandler.connect(WindowUtils.getMainFrame(), link, new ConnectionListener(owner, link), false);
	}
}

/*
 * Button handler that takes the link of the selected row in the owner's connection table and
 * starts a BlinkTask for it, with false, on a new thread, keeping the event thread free.
 */
package unnamed;

import com.renlalio.common.model.project.AdcProjectLink;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.SwingUtilities;

/**
 * Handle the press of the 'connect' button
 */
final class StopBlinkListener
	implements ActionListener
{
	private ConnectionsPanel owner;
	
	
	StopBlinkListener(ConnectionsPanel owner)
	{
		this.owner = owner;
	}

	@Override
	public final void actionPerformed(ActionEvent e)
	{
		int index = owner.getSelectedModelRow();
		AdcProjectLink ajl = owner.connectionModel.getLink(index);
		(new Thread(new BlinkTask(SwingUtilities.getWindowAncestor(owner), ajl, false))).start();
	}
}

/*
 * On a button press, runs a BlinkTask for the selected connection's link on a new thread, with the
 * panel's window as parent.
 */
package unnamed;

import com.renlalio.common.model.project.AdcProjectLink;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.SwingUtilities;

/**
 * Handle the press of the 'start blinking' button
 */
final class StartBlinkListener
	implements ActionListener
{
	private ConnectionsPanel owner;
	
	
	StartBlinkListener(ConnectionsPanel owner)
	{
		this.owner = owner;
	}

	@Override
	public final void actionPerformed(ActionEvent e)
	{
		// A model row, so getLink is indexed in the model and not the view.
		int index = owner.getSelectedModelRow();
		AdcProjectLink ajl = owner.connectionModel.getLink(index);
		(new Thread(new BlinkTask(SwingUtilities.getWindowAncestor(owner), ajl, true))).start();
	}
}

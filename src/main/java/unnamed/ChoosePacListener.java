package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Shows the help topic for choosing a PAC
 */
final class ChoosePacListener
	implements ActionListener
{
	private ConnectionsPanel owner;
	
	
	ChoosePacListener(ConnectionsPanel owner)
	{
		this.owner = owner;
	}

	@Override
	public final void actionPerformed(ActionEvent e)
	{
		// The topic key is fixed; nothing from the event or panel state affects it.
		HelpManager.showTopic("CHOOSE_PAC");
	}
}

package unnamed;

import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

/**
 * Updates the upgrade button once the table selection has settled.
 */
final class SelectionListener
	implements ListSelectionListener
{
	private UpgradeDialog owner;

	SelectionListener(UpgradeDialog owner)
	{
		this.owner = owner;
	}
	
	@Override
	public final void valueChanged(ListSelectionEvent e)
	{
		// Intermediate events during a selection drag are skipped, so the button is updated once
		// per completed change.
		if (e.getValueIsAdjusting() == false)
		{
			this.owner.updateUpgradeButton();
		}
	}
}

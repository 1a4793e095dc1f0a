package unnamed;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

final class DoEnableListenerA implements ItemListener
{
	private HsiOutputChannelPanel owner;

	DoEnableListenerA(HsiOutputChannelPanel owner)
	{
		this.owner = owner;
	}
	
	/**
	 * Enables the negative passive limit and status fields while the negative check is selected.
	 */
	public final void itemStateChanged(ItemEvent e)
	{
		boolean enable = e.getStateChange()==ItemEvent.SELECTED;
		owner.negativePassiveLimitField.setEnabled(enable);
		owner.negativePassiveStatusField.setEnabled(enable);
	}
}

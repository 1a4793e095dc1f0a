package unnamed;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

final class DoEnableListenerB implements ItemListener
{
	private HsiOutputChannelPanel owner;

	DoEnableListenerB(HsiOutputChannelPanel owner)
	{
		this.owner = owner;
	}
	
	/**
	 * Enables the positive passive limit and status fields while the positive check is selected.
	 */
	public final void itemStateChanged(ItemEvent e)
	{
		boolean enable = e.getStateChange()==ItemEvent.SELECTED;
		owner.positivePassiveLimitField.setEnabled(enable);
		owner.positivePassiveStatusField.setEnabled(enable);
	}
}

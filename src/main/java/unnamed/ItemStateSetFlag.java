/*
 * On each change, passes the watched item's selected state, true or false, to the owning HSI
 * panel's onModeChanged.
 */
package unnamed;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

final class ItemStateSetFlag implements ItemListener
{
	private HsiInputChannelPanel owner;

	ItemStateSetFlag(HsiInputChannelPanel owner)
	{
		this.owner = owner;
	}
	
	public final void itemStateChanged(ItemEvent e)
	{
		owner.onModeChanged(e.getStateChange()==ItemEvent.SELECTED);
	}
}

/*
 * Enables the owning HSI panel's Z-input reset position field and its label while the watched item
 * is selected. Both are disabled when it is deselected.
 */
package unnamed;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

final class ZInputResetEnabler implements ItemListener
{
	private HsiInputChannelPanel owner;

	ZInputResetEnabler(HsiInputChannelPanel owner)
	{
		this.owner = owner;
	}
	
	public final void itemStateChanged(ItemEvent e)
	{
		boolean enable = e.getStateChange()==ItemEvent.SELECTED;
		owner.zInputResetPositionField.setEnabled(enable);
		owner.zInputResetLabel.setEnabled(enable);
	}
}

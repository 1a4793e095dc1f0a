/*
 * Enables the owning HSI panel's inhibit-input combo box only while the watched item is selected.
 */
package unnamed;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

final class InhibitInputEnabler implements ItemListener
{
	private HsiInputChannelPanel owner;

	InhibitInputEnabler(HsiInputChannelPanel owner)
	{
		this.owner = owner;
	}
	
	public final void itemStateChanged(ItemEvent e)
	{
		owner.inhibitInputCombo.setEnabled(
			e.getStateChange()==ItemEvent.SELECTED);
	}
}

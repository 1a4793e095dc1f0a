/*
 * Enables the custom position-unit name field and the pulses-per-unit field of the owning HSI
 * panel while the watched item is selected. Both are disabled when it is deselected.
 */
package unnamed;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

final class CustomPosUnitEnabler implements ItemListener
{
	private HsiInputChannelPanel owner;

	CustomPosUnitEnabler(HsiInputChannelPanel owner)
	{
		this.owner = owner;
	}
	
	public final void itemStateChanged(ItemEvent e)
	{
		boolean enable = e.getStateChange()==ItemEvent.SELECTED;
		owner.customPosUnitNameField.setEnabled(enable);
		owner.pulsesPerCustomUnitField.setEnabled(enable);
	}
}

/*
 * Enables the custom time-unit name field and the seconds-per-unit field of the owning HSI panel
 * while the watched item is selected. Both are disabled when it is deselected.
 */
package unnamed;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

final class CustomTimeUnitEnabler implements ItemListener
{
	private HsiInputChannelPanel owner;

	CustomTimeUnitEnabler(HsiInputChannelPanel owner)
	{
		this.owner = owner;
	}
	
	public final void itemStateChanged(ItemEvent e)
	{
		boolean enable = e.getStateChange()==ItemEvent.SELECTED;
		owner.customTimeUnitNameField.setEnabled(enable);
		owner.secsPerCustomUnitField.setEnabled(enable);
	}
}

/*
 * Enables the owning HSI panel's standard time-unit combo box only while the watched item is
 * selected, and disables it otherwise.
 */
package unnamed;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

final class StandardTimeUnitEnabler implements ItemListener
{
	private HsiInputChannelPanel owner;

	StandardTimeUnitEnabler(HsiInputChannelPanel owner)
	{
		this.owner = owner;
	}
	
	public final void itemStateChanged(ItemEvent e)
	{
		owner.standardTimeUnitCombo.setEnabled(
			e.getStateChange()==ItemEvent.SELECTED);
	}
}

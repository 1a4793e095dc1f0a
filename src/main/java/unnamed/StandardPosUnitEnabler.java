/*
 * Enables the standard position-unit combo and the pulses-per-standard-unit field of the owning
 * HSI panel while the watched item is selected. Both are disabled when it is deselected.
 */
package unnamed;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

final class StandardPosUnitEnabler implements ItemListener
{
	private HsiInputChannelPanel owner;

	StandardPosUnitEnabler(HsiInputChannelPanel owner)
	{
		this.owner = owner;
	}
	
	public final void itemStateChanged(ItemEvent e)
	{
		boolean enable = e.getStateChange()==ItemEvent.SELECTED;
		owner.standardPosUnitCombo.setEnabled(enable);
		owner.pulsesPerStandardUnitField.setEnabled(enable);
	}
}

/*
 * Toggles one HSI panel field to match the watched item's selection. It toggles the modulo field
 * when the panel reports a modulo, otherwise the rollover-position field, and leaves the other
 * field unchanged.
 */
package unnamed;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

final class ItemStateEnableBranch implements ItemListener
{
	private HsiInputChannelPanel owner;

	ItemStateEnableBranch(HsiInputChannelPanel owner)
	{
		this.owner = owner;
	}
	
	public final void itemStateChanged(ItemEvent e)
	{
		if (owner.hasModulo())
			owner.channelModuloField.setEnabled(e.getStateChange()==ItemEvent.SELECTED);
		else
			owner.rolloverPositionField.setEnabled(e.getStateChange()==ItemEvent.SELECTED);
	}
}

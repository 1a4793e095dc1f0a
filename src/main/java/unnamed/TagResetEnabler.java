/*
 * Enables or disables, together, the reset tag field, the reset position field, and the feedback
 * and inhibit labels of the owning HSI panel, matching the watched item's selection.
 */
package unnamed;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

final class TagResetEnabler implements ItemListener
{
	private HsiInputChannelPanel owner;

	TagResetEnabler(HsiInputChannelPanel owner)
	{
		this.owner = owner;
	}
	
	public final void itemStateChanged(ItemEvent e)
	{
		boolean enable = e.getStateChange()==ItemEvent.SELECTED;
		owner.resetTagField.setEnabled(enable);
		owner.tagResetPositionField.setEnabled(enable);
		owner.feedbackLabel.setEnabled(enable);
		owner.inhibitLabel.setEnabled(enable);
	}
}

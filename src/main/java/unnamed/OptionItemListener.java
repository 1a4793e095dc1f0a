/*
 * Item listener that passes each item event, together with its TagEditorPanel, to
 * TagEditorPanel.access$400.
 */
package unnamed;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

final class OptionItemListener implements ItemListener {

	private TagEditorPanel owner;

	OptionItemListener(TagEditorPanel panel) {
		this.owner = panel;
	}

	@Override
	public final void itemStateChanged(ItemEvent event) {
		TagEditorPanel.access$400(this.owner, event);
	}
}

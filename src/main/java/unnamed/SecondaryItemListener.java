/*
 * Item listener that passes each item event, together with its TagEditorPanel, to
 * TagEditorPanel.access$500.
 */
package unnamed;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

final class SecondaryItemListener implements ItemListener {

	private TagEditorPanel owner;

	SecondaryItemListener(TagEditorPanel panel) {
		this.owner = panel;
	}

	@Override
	public final void itemStateChanged(ItemEvent event) {
		TagEditorPanel.access$500(this.owner, event);
	}
}

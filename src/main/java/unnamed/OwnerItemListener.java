/*
 * Forwards each item state change it receives unchanged to onOwnerItemChange of the TagEditorPanel
 * given at construction.
 */
package unnamed;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

final class OwnerItemListener implements ItemListener {

	private TagEditorPanel owner;

	OwnerItemListener(TagEditorPanel owner) {
		this.owner = owner;
	}

	@Override
	public final void itemStateChanged(ItemEvent e) {
		this.owner.onOwnerItemChange(e);
	}

}

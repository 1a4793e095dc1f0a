/*
 * Passes every item state change to the owning tag editor panel's isItemSelected, which decides
 * what it means.
 */
package unnamed;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

final class ItemSelectionListener implements ItemListener {

	private TagEditorPanel owner;
	ItemSelectionListener(TagEditorPanel p){
		owner = p;
	}

	@Override
	public final void itemStateChanged(ItemEvent e)
	{
		owner.isItemSelected(e);
	}

}

/*
 * Accepts the tag picker's current selection on a double click by calling
 * TagPickerDialog.acceptSelection with the owner and a null second argument.
 */
package unnamed;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

final class TagPickerDoubleClickListener extends MouseAdapter {
		
	private TagPickerDialog owner;
	
	TagPickerDoubleClickListener(TagPickerDialog owner) {
		super();
		this.owner = owner;
	}
	
	@Override
	public final void mouseClicked(MouseEvent event) {
		// Only a click count of exactly 2 counts, so single and triple clicks are ignored.
		if (event.getClickCount() == 2) {
			TagPickerDialog.acceptSelection(owner, null);
		}
	}
	
}

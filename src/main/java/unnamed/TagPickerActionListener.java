/*
 * Shows the "TAG_PICKER" help topic through HelpManager whenever an action fires, whatever its
 * source.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class TagPickerActionListener implements ActionListener {
	
	private TagPickerDialog owner;
	
	TagPickerActionListener(TagPickerDialog owner) {
		this.owner = owner;
	}
	
	@Override
	public final void actionPerformed(ActionEvent event) {
		HelpManager.showTopic("TAG_PICKER");
	}
	
}

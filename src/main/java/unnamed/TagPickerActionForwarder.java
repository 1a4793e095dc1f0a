package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * OK button of the tag picker: hands the selected tag name on and closes the dialog.
 */
final class TagPickerActionForwarder implements ActionListener {

	private TagPickerDialog owner;

	TagPickerActionForwarder(TagPickerDialog owner) {
		this.owner = owner;
	}

	@Override
	public final void actionPerformed(ActionEvent event) {
		TagPickerDialog.acceptSelection(owner, event);
	}
}

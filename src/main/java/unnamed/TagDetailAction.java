package unnamed;

import java.awt.event.ActionEvent;

import javax.swing.AbstractButton;

/**
 * Toggle action of the "Tag Detail" box of the task editor, held by the tag names action. Its
 * "selected" property changes tell the editor to show or hide the tag details.
 */
public final class TagDetailAction extends BaseAction {

	TagDetailAction(TagNamesAction tagNames) {
		super("Tag Detail");
		putValue("selected", Boolean.FALSE);
		putValue("SHORTNAME", "Tag Detail");
	}

	@Override
	public final void perform(ActionEvent actionEvent) {
		// The event source must be the toggle button that fired the action.
		setSelected2(((AbstractButton) actionEvent.getSource()).isSelected());
	}
}

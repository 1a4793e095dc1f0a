/*
 * Action for toggling instruction comments: it starts unselected, takes its labels from the action
 * resource bundle, and passes the clicked button's selected state to setSelected2.
 */
package unnamed;

import java.awt.event.ActionEvent;

import javax.swing.AbstractButton;

/**
 * Toggles the display of instruction comments.
 */
@SuppressWarnings("serial")
public final class CommentsToggleAction extends BaseAction {

	public CommentsToggleAction() {
		super(ResourceUtil.getText("apps/uilabels/AdcActions",
				"INST_COMMENTS_MI"));

		putValue("selected", Boolean.FALSE);
		putValue("SHORTNAME", ResourceUtil.getText(
				"apps/uilabels/AdcActions", "INST_COMMENTS_BTN"));

	}

	@Override
	public final void perform(ActionEvent e) {
		// The event source must be an AbstractButton, or this cast throws ClassCastException.
		setSelected2(((AbstractButton) e.getSource()).isSelected());
	}
}

package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards action events to the owning {@link TagEditorPanel}.
 */
final class OwnerActionListener implements ActionListener {

	private TagEditorPanel owner;

	/**
	 * No state of its own; all handling is in TagEditorPanel.onOwnerAction.
	 */
	OwnerActionListener(TagEditorPanel owner) {
		this.owner = owner;
	}

	@Override
	public final void actionPerformed(ActionEvent e) {
		this.owner.onOwnerAction(e);
	}

}

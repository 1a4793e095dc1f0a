/*
 * Forwards each action event it receives unchanged to onOwnerActionD of the TagEditorPanel given
 * at construction.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class OwnerActionListenerD implements ActionListener {

	private TagEditorPanel owner;

	OwnerActionListenerD(TagEditorPanel owner) {
		this.owner = owner;
	}

	@Override
	public final void actionPerformed(ActionEvent e) {
		this.owner.onOwnerActionD(e);
	}

}

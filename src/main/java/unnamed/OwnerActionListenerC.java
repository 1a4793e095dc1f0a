/*
 * Forwards each action event it receives unchanged to onOwnerActionC of the TagEditorPanel given
 * at construction.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class OwnerActionListenerC implements ActionListener {

	private TagEditorPanel owner;

	OwnerActionListenerC(TagEditorPanel owner) {
		this.owner = owner;
	}

	@Override
	public final void actionPerformed(ActionEvent e) {
		this.owner.onOwnerActionC(e);
	}

}

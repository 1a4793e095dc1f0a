/*
 * Forwards each action event it receives unchanged to onOwnerActionB of the TagEditorPanel given
 * at construction.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class OwnerActionListenerB implements ActionListener {

	private TagEditorPanel owner;

	OwnerActionListenerB(TagEditorPanel owner) {
		this.owner = owner;
	}

	@Override
	public final void actionPerformed(ActionEvent e) {
		this.owner.onOwnerActionB(e);
	}

}

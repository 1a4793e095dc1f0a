/*
 * Listener for the tag definition dialog that opens the help topic for defining tags whenever it
 * fires.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class DefineTagsAction implements ActionListener {
	private TagDefinitionDialog owner;

	DefineTagsAction(final TagDefinitionDialog dialog) {
		super();
		this.owner = dialog;
	}

	@Override
    public final void actionPerformed(final ActionEvent event) {
		HelpManager.showTopic("DEFINE_TAGS");
	}
}

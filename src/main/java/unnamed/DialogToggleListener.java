/*
 * Action listener that closes and disposes the dialog once TagValidator reports valid tags.
 * Otherwise it keeps the dialog open, showing the validator's error summary as the title and its
 * error text in the editor pane.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JDialog;
import javax.swing.JEditorPane;
import javax.swing.JScrollPane;

final class DialogToggleListener implements ActionListener {

	private JDialog dialog;
	private JScrollPane scrollPane;
	private JEditorPane editorPane;
	private TagValidator source;

	DialogToggleListener(TagValidator validator, JDialog dialog, JScrollPane scrollPane, JEditorPane editorPane) {
		this.source = validator;
		this.dialog = dialog;
		this.scrollPane = scrollPane;
		this.editorPane = editorPane;
	}

	@Override
	public final void actionPerformed(ActionEvent event) {
		TagValidator validator;
		if ((validator = this.source).validateTags()) {
			this.dialog.setVisible(false);
			this.dialog.dispose();
		} else {
			// Fixing the current size as preferred stops pack() from resizing the scroll pane
			// around the new text.
			this.scrollPane.setPreferredSize(this.scrollPane.getSize());
			this.dialog.setTitle(validator.getErrorSummary());
			this.editorPane.setText(this.source.errorText);
			// Moving the caret to the start makes the text show from its top rather than its end.
			this.editorPane.setCaretPosition(0);
			this.dialog.pack();
			this.dialog.setVisible(true);
		}
	}
}

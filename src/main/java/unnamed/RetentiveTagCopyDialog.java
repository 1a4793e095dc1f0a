package unnamed;

import com.renlalio.common.model.project.AdcProject;

import java.awt.BorderLayout;
import java.awt.Window;
import java.awt.event.ActionEvent;

import javax.swing.AbstractButton;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JLabel;

/**
 * Dialog that appears when user tries to send the project to the PLC.
 */
public final class RetentiveTagCopyDialog extends RetentiveTagsDialog{

	/** The "Copy current value ... " button. */
	private  JButton copyButton;
	
	/** The "Continue without  ... " button. */
	private JButton continueButton;
	
	/** The "Cancel transfer" button. */
	private JButton cancelButton;
	
	/** True if the user cancelled the transfer. */
	boolean cancelled = false;
	
	/** Callback returned by {@link #getCallback()}. */
	private ValueChangeListener owner;
	
	public RetentiveTagCopyDialog(Window parent, AdcProject project, ValueChangeListener cb) {
		super(parent, project);
		// getCallback returns this listener.
		owner = cb;
	}
	
	// overrides
	protected final void initUi() {
		setTitle("Copy Current Retentive Tag Values");
		// Copy button.
		copyButton = new JButton("<html>Copy current<br>values and<br>continue</html>");
		copyButton.addActionListener(this);
		showWithButtons(copyButton);
		// Continue button.
		continueButton = new JButton("<html>Continue without<br>copying current<br>values</html>");
		continueButton.addActionListener(this);
		showWithButtons(continueButton);
		// Cancel button.
		cancelButton = new JButton("Cancel transfer");
		cancelButton.addActionListener(this);
		showWithButtons(cancelButton);
		bindEscapeToClose((AbstractButton) cancelButton);
		// Add the message and the content.
		Box comp = new Box(BoxLayout.Y_AXIS);
		JLabel label = new JLabel("<html>The current values of the valid tags from PAC will be copied to the initial values<br>of the project tags before the project is transferred.</html>");
		comp.add(label);
		comp.add(Box.createVerticalStrut(10));
		JComponent panel = buildContent();
		panel.setAlignmentX(JComponent.LEFT_ALIGNMENT);
		comp.add(panel);
		comp.add(Box.createVerticalStrut(10));
		label = new JLabel("Do you want to continue?");
		label.setAlignmentX(JComponent.LEFT_ALIGNMENT);
		comp.add(label);
		getContentPane().add(comp, BorderLayout.CENTER);
	}
	
	// overrides.
	public final void actionPerformed(ActionEvent e) {
		Object src = e.getSource();
		//  Which button was clicked?
		if (src == copyButton) {
			// Close the dialog but don't clear any tags.
			dispose();
			return;
		} else if (src == continueButton) {
			// Close the dialog and prevent the tags from being copied.
			validTags = null;
			dispose();
			return;
		} else if (src == cancelButton) {
			// Close the dialog and prevent project from being sent.
			validTags = null;
			// Continue and cancel both null validTags; this flag is what tells them apart.
			cancelled = true;
			dispose();
			return;
		} else if (src == helpButton) {
			HelpManager.showTopic("COPY_RETENTIVE_TAGS");
			return;
		} else {
			// Any other source is handled by the base class.
			super.actionPerformed(e);
		}
	}
	
	// overrides
	protected final ValueChangeListener getCallback() {
		return owner;
	}
	
	// overrides
	public final void onValueChanged(Object originator, FtpTransferReplyData data) {
		super.onValueChanged(originator, data);
		// The dialog is shown only for a status-0 reply when retentive tags exist; otherwise it
		// stays hidden.
		if (data.status == 0 && hasRetentive) {
			// If there are no valid tags, there's nothing to copy.
			if (validTags == null || validTags.isEmpty()) {
				// With no valid tags the copy button is disabled, and its text is dimmed to a
				// shade darker than the background.
				copyButton.setEnabled(false);
				copyButton.setForeground(getBackground().darker());
			}
			setVisible(true);
		}
	}
	
}

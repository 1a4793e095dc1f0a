package unnamed;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Font;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.AbstractButton;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * The Class MidChassisDeleteDialog. A modal dialog explaining why a module in
 * the middle of a chassis cannot be deleted.
 */
public final class MidChassisDeleteDialog extends BaseDialog implements ActionListener {

	/**
	 * Instantiates a new MidChassisDeleteDialog.
	 * 
	 * @param action
	 *            the action
	 * @param parent
	 *            the parent
	 */
	public MidChassisDeleteDialog(final RackDeleteAction action, final Frame parent) {
		super(parent);
		setTitle(ResourceUtil.getText("apps/uilabels/AdcModuleView", "DELETE_MID_CHASSIS_ERROR_TITLE"));
		// Modal: while it is shown, it blocks input to the parent frame.
		setModal(true);

		// Create main panel
		JPanel mainPanel = new JPanel(new GridBagLayout());
		GridBagConstraints c = new GridBagConstraints();

		// Create the warning label
		c.gridx = 0;
		c.gridy = 0;
		// Layout: the warning sits at top left, the message spans two columns below it, and the
		// explanation and its detail share the last row.
		c.insets.bottom = 6;
		c.insets.right = 6;
		c.anchor = GridBagConstraints.FIRST_LINE_START;

		JLabel warningLabel = new JLabel(ResourceUtil.getText("apps/uilabels/AdcModuleView", "DELETE_MID_CHASSIS_WARNING"));
		warningLabel.setForeground(Color.RED);

		Font font = warningLabel.getFont();
		warningLabel.setFont(font.deriveFont(Font.BOLD));
		mainPanel.add(warningLabel, c);

		// Create the error label
		++c.gridy;
		// The message row spans both columns.
		c.gridwidth = 2;
		JLabel errorLabel = new JLabel(ResourceUtil.getText("apps/uilabels/AdcModuleView", "DELETE_MID_CHASSIS_ERROR_MSG"));
		mainPanel.add(errorLabel, c);

		// Create the explanation label
		++c.gridy;
		// Width goes back to 1 so the explanation and its detail sit side by side.
		c.gridwidth = 1;
		JLabel label = new JLabel(ResourceUtil.getText("apps/uilabels/AdcModuleView", "DELETE_MID_CHASSIS_EXPLANATION"));
		label.setForeground(Color.RED);
		mainPanel.add(label, c);

		// Create the error explanation label
		++c.gridx;
		JLabel errorExfLabel = new JLabel(ResourceUtil.getText("apps/uilabels/AdcModuleView", "DELETE_MID_CHASSIS_ERROR_EXPL"));
		// Only the last cell has weight, so it takes all spare space and the other cells stay
		// packed at top left.
		c.weightx = 1;
		c.weighty = 1;

		mainPanel.add(errorExfLabel, c);
		getContentPane().add(mainPanel, BorderLayout.CENTER);

		JButton ok = new JButton(ResourceUtil.getText("apps/uilabels/AdcModuleView", "CLOSE"));
		ok.addActionListener(this);
		showWithButtons(ok);
		// Escape works like the Close button, which disposes the dialog.
		this.bindEscapeToClose((AbstractButton) ok);
		// Packed last so the size includes the buttons.
		pack();
	}

	/**
	 * Closes the dialog.
	 */
	@Override
	public final void actionPerformed(final ActionEvent e) {
		dispose();
	}

}

/*
 * Builds a modal, fixed-size about box: a header with the version name and string, the about text
 * and a web link, and below it a single close button that disposes the dialog.
 */
package unnamed;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * Shows the about information with a close button.
 */
public final class AboutDialog extends BaseDialog implements ActionListener
{
	/**
	 *
	 * @param parentFrame the owner frame
	 */
	public AboutDialog(Frame parentFrame)
	{
		super(parentFrame);
		setModal(true);

		// Every text shown here is looked up by key in the same text resource.
		setTitle(ResourceUtil.getText("apps/uilabels/AdcHelpText", "HELP_ABOUT_TITLE"));

		JPanel headPane = new JPanel(new BorderLayout());
		headPane.add("North", new JLabel(VersionInfo.getVersionName() + " "
				+ VersionInfo.getFullVersionString()));
		headPane.add("Center", new JLabel(ResourceUtil.getText("apps/uilabels/AdcHelpText",
				"HELP_ABOUT_TEXT")));


		WebLinkLabel weblinkLabel = new WebLinkLabel(ResourceUtil.getText(
				"apps/uilabels/AdcHelpText", "HELP_ABOUT_URL"));
		JPanel weblinkPane = new JPanel(new FlowLayout(FlowLayout.LEADING, 0, 0));
		weblinkPane.add(new JLabel("Web: "));
		weblinkPane.add(weblinkLabel);
		headPane.add("South", weblinkPane);
		getContentPane().add("North", headPane);

		JButton closeButton = new JButton(ResourceUtil.getText(
				"apps/uilabels/AdcHelpText", "CLOSE"));
		JPanel buttonPanel = new JPanel(new FlowLayout(FlowLayout.CENTER));
		buttonPanel.add(closeButton);

		// The 12-pixel strut puts space between the header and the button row.
		Box buttonBox = new Box(BoxLayout.Y_AXIS);
		buttonBox.add(Box.createVerticalStrut(12));
		buttonBox.add(buttonPanel);
		bindEscapeToClose(closeButton);
		configureDefaultButton(closeButton);

		//setup event listeners
		closeButton.addActionListener(this);

		getContentPane().add("South", buttonBox);

		setResizable(false);
		// pack runs last, so the window is sized to fit all the panels added above, and
		// setResizable(false) keeps that size.
		pack();
	}

	/**
	 * Handles pressing the close button.
	 *
	 * @param event ActionEvent
	 */
	@Override
	public final void actionPerformed(ActionEvent event)
	{
		// Only the close button is registered on this listener, so any action event that arrives
		// here closes the dialog.
		dispose();
	}
}

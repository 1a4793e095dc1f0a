package unnamed;

import java.awt.BorderLayout;

import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;

/*
 * A panel with a message and a "don't show this message again" check box.
 */

public final class DontShowAgainPanel extends JPanel
{
	/**
	 * Left public so code outside the panel can read whether the box is ticked; a new check box
	 * starts unticked.
	 */
	public JCheckBox dontShowAgain;

	
	public DontShowAgainPanel(String msg)
	{
		// Leaves a 12-pixel gap between the message and the check box below it.
		super(new BorderLayout(12, 12));
		
		add(new JLabel(msg), BorderLayout.CENTER);
		
		dontShowAgain = new JCheckBox(ResourceUtil.getText("apps/uilabels/AdcAppsUi", "DONT_SHOW_MSG"));
		add(dontShowAgain, BorderLayout.SOUTH);
	}
}

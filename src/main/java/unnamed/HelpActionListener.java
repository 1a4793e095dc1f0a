package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards the button's action to the hardware panel's static helpButtonActionPerformed.
 */
final class HelpActionListener implements ActionListener {
	private HardwarePanel panel;

	HelpActionListener(HardwarePanel panel) {
		this.panel = panel;
	}

	@Override
	public final void actionPerformed(ActionEvent e) {
		HardwarePanel.helpButtonActionPerformed(panel, e);
	}
}

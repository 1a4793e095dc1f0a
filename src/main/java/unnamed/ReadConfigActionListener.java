package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards the button's action to the hardware panel's static readConfigButtonActionPerformed.
 */
final class ReadConfigActionListener implements ActionListener {
	private HardwarePanel panel;

	ReadConfigActionListener(HardwarePanel panel) {
		this.panel = panel;
	}

	@Override
	public final void actionPerformed(ActionEvent e) {
		HardwarePanel.readConfigButtonActionPerformed(panel, e);
	}
}

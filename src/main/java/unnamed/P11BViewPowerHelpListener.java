package unnamed;

import com.renlalio.apps.pac.plc.module.AdcChassis_P3_11B_View;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 *	Listener for displaying help information.
 */
public final class P11BViewPowerHelpListener implements ActionListener {
	private AdcChassis_P3_11B_View view;

	/**
	 * Constructs an event listener to display help information.
	 * @param view the view
	 */
	public P11BViewPowerHelpListener(AdcChassis_P3_11B_View view) {
		super();
		this.view = view;
	}

	/**
	 * Displays help.
	 * @param e the event
	 */
	public final void actionPerformed(ActionEvent e) {
		// Calls showPowerSupplyHelp on the view; the event is not read.
		this.view.showPowerSupplyHelp();
	}
}

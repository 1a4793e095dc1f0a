package unnamed;

import com.renlalio.apps.pac.plc.module.AdcChassis_P3_11B_View;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 *	Listener for selecting the power supply.
 */
public final class P11BViewPowerInfoListener implements ActionListener {
	private AdcChassis_P3_11B_View view;

	/**
	 * Constructs an event listener for selecting the power supply.
	 * @param view the view
	 */
	public P11BViewPowerInfoListener(AdcChassis_P3_11B_View view) {
		super();
		this.view = view;
	}

	/**
	 * Applies current selections to the power supply.
	 * @param e the event
	 */
	public final void actionPerformed(ActionEvent e) {
		// Calls selectPowerSupply on the view; the event itself is not read.
		this.view.selectPowerSupply();
	}
}

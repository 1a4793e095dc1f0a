package unnamed;

import com.renlalio.apps.pac.plc.module.AdcChassis_P3_11B_View;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 *	Listener for showing the base help of the view.
 */
public final class P11BViewBaseHelpListener implements ActionListener {
	private AdcChassis_P3_11B_View view;

	/**
	 * Constructs an event listener for showing the base help of the view.
	 * @param view the view
	 */
	public P11BViewBaseHelpListener(AdcChassis_P3_11B_View view) {
		super();
		this.view = view;
	}

	/**
	 * Shows the base help.
	 * @param e the event
	 */
	public final void actionPerformed(ActionEvent e) {
		// Shows the base help; the event itself is not read.
		this.view.showBaseHelp();
	}
}

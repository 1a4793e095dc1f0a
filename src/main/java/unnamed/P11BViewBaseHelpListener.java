package unnamed;

import com.renlalio.apps.pac.plc.module.AdcChassis_P3_11B_View;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 *	Listener for refreshing the view.
 */
public final class P11BViewBaseHelpListener implements ActionListener {
	private AdcChassis_P3_11B_View view;

	/**
	 * Constructs an event listener for refreshing the view.
	 * @param view the view
	 */
	public P11BViewBaseHelpListener(AdcChassis_P3_11B_View view) {
		super();
		this.view = view;
	}

	/**
	 * Refreshes view.
	 * @param e the event
	 */
	public final void actionPerformed(ActionEvent e) {
		// Refreshes the view; the event itself is not read.
		this.view.refreshView();
	}
}

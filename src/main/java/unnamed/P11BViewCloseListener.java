package unnamed;

import com.renlalio.apps.pac.plc.module.AdcChassis_P3_11B_View;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 *	Listener for closing view.
 */
public final class P11BViewCloseListener implements ActionListener {
	private AdcChassis_P3_11B_View view;

	/**
	 * Constructs an event listener for closing the view.
	 * @param view the view
	 */
	public P11BViewCloseListener(AdcChassis_P3_11B_View view) {
		super();
		this.view = view;
	}

	/**
	 * Closes view.
	 * @param e the event
	 */
	public final void actionPerformed(ActionEvent e) {
		// Only disposes the view; the event is not read.
		this.view.dispose();
	}
}

package unnamed;

import com.renlalio.apps.pac.plc.module.AdcChassis_P3_11B_View;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 *	Listener for selecting the base.
 */
public final class P11BViewBaseInfoListener implements ActionListener {
	private AdcChassis_P3_11B_View view;

	/**
	 * Constructs an event listener for selecting the base.
	 * @param view the view
	 */
	public P11BViewBaseInfoListener(AdcChassis_P3_11B_View view) {
		super();
		this.view = view;
	}

	/**
	 * Selects the base.
	 * @param e the event
	 */
	public final void actionPerformed(ActionEvent e) {
		// Calls selectBase on the view; the event itself is not read.
		this.view.selectBase();
	}
}

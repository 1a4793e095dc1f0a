/*
 * Asks the AdcModule_P3_32TD1_View given at construction to show its monitor each time an action
 * event arrives; the event's contents are not inspected.
 */
package unnamed;

import com.renlalio.apps.pac.plc.module.AdcModule_P3_32TD1_View;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Listener for data refresh events
 */
public final class P32TD1ViewMonitorListener
		implements ActionListener {
	private AdcModule_P3_32TD1_View view;

	/**
	 * Constructor
	 * @param view AdcModule_P3_32TD1_View instance
	 */
	public P32TD1ViewMonitorListener(AdcModule_P3_32TD1_View view) {
		this.view = view;
	}

	@Override
	public final void actionPerformed(ActionEvent actionevent) {
		AdcModule_P3_32TD1_View view = this.view;
		view.showMonitor();
	}
}

/*
 * Routes any action event to openMonitor on the one view captured by the constructor.
 */
package unnamed;

import com.renlalio.apps.pac.plc.module.AdcModule_P3_08TRS_View;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Opens the view's monitor on every action event.
 */
public final class P08TRSViewMonitorListener implements ActionListener {
	
	private AdcModule_P3_08TRS_View view;
	
	public P08TRSViewMonitorListener(AdcModule_P3_08TRS_View view) {
		// This is not checked for null; a null view fails only when an action fires.
		this.view = view;
	}
	
	public final void actionPerformed(ActionEvent e) {
		this.view.openMonitor();
	}
}

package unnamed;

import com.renlalio.apps.pac.plc.module.AdcModule_P3_RS_View;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Refreshes the RS view in response to an action.
 */
public final class P3RSViewHelpListener implements ActionListener {

	private AdcModule_P3_RS_View view = null;

	public P3RSViewHelpListener(AdcModule_P3_RS_View view) {
		this.view = view;
	}

	/**
	 * Each action event triggers showHelp; the event is not passed on.
	 */
	public final void actionPerformed(ActionEvent ev) {
		view.showHelp();
	}
}

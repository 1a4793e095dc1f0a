package unnamed;

import com.renlalio.apps.pac.plc.module.AdcModule_P3_04DA_View;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards action events to the module view.
 */
public final class P04DAViewMonitorListener implements ActionListener {
	private AdcModule_P3_04DA_View view;

	/**
	 * Constructor sets the target of action listener.
	 */
	public P04DAViewMonitorListener(AdcModule_P3_04DA_View view) {
		this.view = view;
	}
	
	/**
	 * Called when the action fires.
	 */
	@Override
	public final void actionPerformed(ActionEvent event) {
		// Every action event triggers the view's monitor refresh, whatever its source or command.
		this.view.onMonitor();
	}
}

package unnamed;

import com.renlalio.apps.pac.plc.module.AdcModule_P3_08TD2S_View;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 *	Listener for displaying help.
 */
public final class Module08TD2SHelpListener implements ActionListener {
	private AdcModule_P3_08TD2S_View view;

	/**
	 * Constructs an event listener for displaying help.
	 * @param view the view
	 */
	public Module08TD2SHelpListener(AdcModule_P3_08TD2S_View view) {
		super();
		this.view = view;
	}

	/**
	 * Displays help.
	 * @param e the event
	 */
	public final void actionPerformed(ActionEvent e) {
		// Calls handleHelp on the view; the event itself is not read.
		this.view.handleHelp();
	}
}

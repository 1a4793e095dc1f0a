package unnamed;

import com.renlalio.apps.pac.plc.module.AdcModule_P3_08TD2S_View;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 *	Listener for closing view.
 */
public final class Module08TD2SCancelListener implements ActionListener {
	private AdcModule_P3_08TD2S_View view;

	/**
	 * Constructs an event listener for closing the view.
	 * @param view the view
	 */
	public Module08TD2SCancelListener(AdcModule_P3_08TD2S_View view) {
		super();
		this.view = view;
	}

	/**
	 * Closes view.
	 * @param e the event
	 */
	public final void actionPerformed(ActionEvent e) {
		// Calls dispose on the view; the event itself is not read.
		this.view.dispose();
	}
}

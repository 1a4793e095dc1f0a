package unnamed;

import com.renlalio.apps.pac.plc.module.AdcModule_P3_08TD2S_View;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 *	Listener for the OK action.
 */
public final class ModuleApplyListener implements ActionListener {
	private AdcModule_P3_08TD2S_View view;

	/**
	 * Constructs an event listener for the OK action.
	 * @param view the view
	 */
	public ModuleApplyListener(AdcModule_P3_08TD2S_View view) {
		super();
		this.view = view;
	}

	/**
	 * Saves the view's edits.
	 * @param e the event
	 */
	public final void actionPerformed(ActionEvent e) {
		// Calls handleOk on the view; the event itself is not read.
		this.view.handleOk();
	}
}

/*
 * Closes the AdcModule_P3_32TD1_View passed to the constructor each time an action event arrives;
 * the view is stored once at construction and the event itself is not inspected.
 */
package unnamed;

import com.renlalio.apps.pac.plc.module.AdcModule_P3_32TD1_View;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Listener for "close" button clicks.
 */
public final class CloseListener implements ActionListener {
	private AdcModule_P3_32TD1_View view;

	/**
	 * Constructor
	 * @param view AdcModule_P3_32TD1_View instance
	 */
	public CloseListener(AdcModule_P3_32TD1_View view) {
		this.view = view;
	}

	@Override
	public final void actionPerformed(ActionEvent actionevent) {
        AdcModule_P3_32TD1_View view = this.view;
        view.dispose();
    }
}

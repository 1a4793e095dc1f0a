/*
 * Closes the given P3_32ND3 module view by disposing it, whatever action reaches this listener.
 */
package unnamed;

import com.renlalio.apps.pac.plc.module.AdcModule_P3_32ND3_View;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/** Closes the module view. */
public final class P32ND3ViewCancelListener implements ActionListener {
	private AdcModule_P3_32ND3_View view;  // the encapsulated view

	/**
	 * The view is fixed here, and each later action disposes this same view.
	 */
	public P32ND3ViewCancelListener(AdcModule_P3_32ND3_View nv) {
		view = nv;
	}

	public final void actionPerformed(ActionEvent ae) {
		view.dispose();
	}

}

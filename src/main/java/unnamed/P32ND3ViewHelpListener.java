package unnamed;

import com.renlalio.apps.pac.plc.module.AdcModule_P3_32ND3_View;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/** Listener that shows the help topic of the module view. */
public final class P32ND3ViewHelpListener implements ActionListener {
	private AdcModule_P3_32ND3_View view;

	public P32ND3ViewHelpListener(AdcModule_P3_32ND3_View nv) {
		view = nv;
	}

	public final void actionPerformed(ActionEvent ae) {
		// Any action shows the help topic; the command string is not checked.
		view.showHelp();
	}
	
}

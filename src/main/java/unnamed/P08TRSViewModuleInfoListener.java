/*
 * Routes an action event, such as a button click, to the module view's openModuleInfo without
 * inspecting the event.
 */
package unnamed;

import com.renlalio.apps.pac.plc.module.AdcModule_P3_08TRS_View;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public final class P08TRSViewModuleInfoListener implements ActionListener {
	
	private AdcModule_P3_08TRS_View view;
	
	public P08TRSViewModuleInfoListener(AdcModule_P3_08TRS_View view) {
		this.view = view;
	}
	
	public final void actionPerformed(ActionEvent e) {
		this.view.openModuleInfo();
	}
}

/*
 * Forwards each action event, with the module view given at construction, to the view's static
 * showModuleInfo method; the listener keeps no other state.
 */
package unnamed;

import com.renlalio.apps.pac.plc.module.AdcModule_P3_16NA_View;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public final class P16NAViewModuleInfoListener implements ActionListener {

	private AdcModule_P3_16NA_View view;

	public P16NAViewModuleInfoListener(AdcModule_P3_16NA_View moduleView) {
		view = moduleView;
	}

	public final void actionPerformed(ActionEvent ae) {
		AdcModule_P3_16NA_View.showModuleInfo(view, ae);				
	}
}

/*
 * Action listener that shows module information for the view it was built with on every action,
 * ignoring the event.
 */
package unnamed;

import com.renlalio.apps.pac.plc.module.AdcModule_P3_08TRS_1_View;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public final class ViewActionListenerF implements ActionListener {

	private AdcModule_P3_08TRS_1_View view;

	public ViewActionListenerF(AdcModule_P3_08TRS_1_View aView) {
		this.view = aView;
	}
	
	public final void actionPerformed(ActionEvent e) {
		view.showModuleInfo();
	}

}

/*
 * Action listener that calls saveChanges on the view passed to its constructor for each action
 * event; the event itself is not used.
 */
package unnamed;

import com.renlalio.apps.pac.plc.module.AdcModule_P3_RS_View;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Apply user changes made while in the module
 */
public final class ViewApplyListener implements ActionListener {

	private AdcModule_P3_RS_View view = null;

	public ViewApplyListener(AdcModule_P3_RS_View view) {
		this.view = view;
	}

	public final void actionPerformed(ActionEvent ev) {
		view.saveChanges();
	}
}

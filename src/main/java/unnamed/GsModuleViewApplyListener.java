/*
 * Applies the GS module dialog: it copies the selected auto-verify option into the module when the
 * button group reports isEnabled3, then closes the view with confirmed set only if the config
 * panel validates.
 */
package unnamed;

import com.renlalio.apps.pac.plc.module.AdcModule_GS_View;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public final class GsModuleViewApplyListener implements ActionListener {
	
	private AdcModule_GS_View view;
	
	public GsModuleViewApplyListener(AdcModule_GS_View view) {
		super();
		this.view = view;
	}
	
	@Override
	public final void actionPerformed(ActionEvent event) {
		// only update if changed
		if (view.buttonGroup.isEnabled3()) {
			view.module.setAutoVerifyOption(
				(Integer) view.buttonGroup.getValue());
		}
		// On failed validation the dialog stays open and unconfirmed, although the auto-verify
		// option may already have been written to the module.
		if (view.configPanel.validateInput()) {
			// mark OK
			view.confirmed = true;
			view.dispose();
		}
	}
	
}

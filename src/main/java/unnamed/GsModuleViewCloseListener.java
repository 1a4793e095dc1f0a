/*
 * Closes the GS module view on any action without setting its confirmed flag or touching the
 * module, so nothing is applied.
 */
package unnamed;

import com.renlalio.apps.pac.plc.module.AdcModule_GS_View;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public final class GsModuleViewCloseListener implements ActionListener {
	
	private AdcModule_GS_View view;
	
	public GsModuleViewCloseListener(AdcModule_GS_View view) {
		super();
		this.view = view;
	}
	
	@Override
	public final void actionPerformed(ActionEvent event) {
		view.dispose();
	}
	
}

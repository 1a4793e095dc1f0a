package unnamed;

import com.renlalio.apps.pac.plc.module.AdcModule_P3_08AD_View;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Action listener that forwards action events to the module view.
 *
 * @see AdcModule_P3_08AD_View
 */
public final class Ad08ViewActionListener implements ActionListener {
	private AdcModule_P3_08AD_View view;
	
	public Ad08ViewActionListener(AdcModule_P3_08AD_View outer) {
		view = outer;
	}
	
	@Override
	public final void actionPerformed(ActionEvent evt) {
		// Every event opens the module editor, whatever its source or command.
		view.showModuleInfo();
	}
}

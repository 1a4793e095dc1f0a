package unnamed;

import com.renlalio.apps.pac.plc.module.AdcModule_P3_08TRS_View;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Action listener that forwards action events to the module view.
 *
 * @see AdcModule_P3_08TRS_View
 */
public final class Trs08ViewActionListener implements ActionListener {
	private AdcModule_P3_08TRS_View view;
	
	public Trs08ViewActionListener(AdcModule_P3_08TRS_View outer) {
		view = outer;
	}
	
	@Override
	public final void actionPerformed(ActionEvent evt) {
		// Every event opens the module info, whatever its source or command.
		view.openHelp();
	}
}

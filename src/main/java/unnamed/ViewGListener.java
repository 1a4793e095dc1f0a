package unnamed;

import com.renlalio.apps.pac.plc.module.AdcModule_P3_16TA_View;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Every action event calls the view's onHelp, and the event itself is unused.
 */
public final class ViewGListener implements ActionListener{
	private AdcModule_P3_16TA_View view;
	
	public ViewGListener(AdcModule_P3_16TA_View view){
		this.view = view;
	}

	@Override
	public final void actionPerformed(ActionEvent evt) {
		view.onHelp();
	}

}

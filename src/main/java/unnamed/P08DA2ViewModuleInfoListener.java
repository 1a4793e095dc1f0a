package unnamed;

import com.renlalio.apps.pac.plc.module.AdcModule_P3_08DA_2_View;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public final class P08DA2ViewModuleInfoListener implements ActionListener {
	private AdcModule_P3_08DA_2_View view;

	public P08DA2ViewModuleInfoListener(AdcModule_P3_08DA_2_View parent) {
		this.view = parent;
	}

	@Override
	public final void actionPerformed(ActionEvent e) {
		// Passes the view and the event to the view's static module info handler.
		AdcModule_P3_08DA_2_View.onModuleInfo(view, e);
	}
}

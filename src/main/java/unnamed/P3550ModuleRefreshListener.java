/*
 * Asks the P3-550 module view's refresher for a refresh on any action, passing Integer 500 to
 * requestRefresh.
 */
package unnamed;

import com.renlalio.apps.pac.plc.module.AdcModule_P3_550_View;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public final class P3550ModuleRefreshListener implements ActionListener {
	
	private AdcModule_P3_550_View view;
	
	public P3550ModuleRefreshListener(AdcModule_P3_550_View view) {
		super();
		this.view = view;
	}
	
	@Override
	public final void actionPerformed(ActionEvent event) {
		view.refresher.requestRefresh(
				Integer.valueOf(500));
	}
	
}

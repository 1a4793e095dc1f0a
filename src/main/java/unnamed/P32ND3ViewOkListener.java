/*
 * Forwards each action event to the supplied view's actionTriggered(), without using the event
 * itself.
 */
package unnamed;

import com.renlalio.apps.pac.plc.module.AdcModule_P3_32ND3_View;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public final class P32ND3ViewOkListener implements ActionListener {
	
	private AdcModule_P3_32ND3_View view;
	
	public P32ND3ViewOkListener(AdcModule_P3_32ND3_View view) {
		this.view = view;
	}
	
	@Override
	public final void actionPerformed(ActionEvent e) {
		this.view.actionTriggered();
	}

}

/*
 * Stores the module view given to its constructor and, on every action event, calls that view's
 * onOk without reading the event's source or command.
 */
package unnamed;

import com.renlalio.apps.pac.plc.module.AdcModule_P3_04DA_View;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Routes the button to the view's onOk handler.
 */
public final class P04DAViewOkListener implements ActionListener {
	private AdcModule_P3_04DA_View view;
	public P04DAViewOkListener(AdcModule_P3_04DA_View view) { this.view = view; }
	public void actionPerformed(ActionEvent event) { view.onOk(); }
}

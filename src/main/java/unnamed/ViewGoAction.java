/*
 * Action listener that calls onHelp on the module view it was built with whenever an action event
 * reaches it.
 */
package unnamed;

import com.renlalio.apps.pac.plc.module.AdcModule_P3_04DA_View;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public final class ViewGoAction implements ActionListener {
	private AdcModule_P3_04DA_View view;
	public ViewGoAction(AdcModule_P3_04DA_View view) { this.view = view; }
	public void actionPerformed(ActionEvent event) { view.onHelp(); }
}

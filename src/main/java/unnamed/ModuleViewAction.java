/*
 * Button listener that passes each press, with the view given at construction, to the view class's
 * static OK handler.
 */
package unnamed;

import com.renlalio.apps.pac.plc.module.AdcModule_P3_16ND3_View;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public
final class ModuleViewAction implements ActionListener
{
	private AdcModule_P3_16ND3_View	view = null;
	
	public
	ModuleViewAction(AdcModule_P3_16ND3_View v)
	{
		this.view = v;
	}
	
	public final void
	actionPerformed(ActionEvent e)
	{
		AdcModule_P3_16ND3_View.handleOk(this.view, e);
	}
}

package unnamed;

import com.renlalio.apps.pac.plc.module.AdcModule_P3_16ND3_View;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards the press to the view's static help handler with the stored view.
 */
public
final class ModuleBAction implements ActionListener
{
	private AdcModule_P3_16ND3_View view = null;
	
	public
	ModuleBAction(AdcModule_P3_16ND3_View v)
	{
		this.view = v;
	}
	
	public final void
	actionPerformed(ActionEvent e)
	{
		AdcModule_P3_16ND3_View.handleHelp(this.view, e);
	}
}

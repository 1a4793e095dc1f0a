/*
 * Button listener that calls dispose on the view given at construction, whatever the event.
 */
package unnamed;

import com.renlalio.apps.pac.plc.module.AdcModule_P3_16ND3_View;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public final class ModuleDisposeAction implements ActionListener
{
	private AdcModule_P3_16ND3_View	view = null;
	
	public
	ModuleDisposeAction(AdcModule_P3_16ND3_View v)
	{
		this.view = v;
	}
	
	public final void
	actionPerformed(ActionEvent e)
	{
		this.view.dispose();
	}
}

package unnamed;

import com.renlalio.apps.pac.plc.module.AdcModule_P3_08THM_View;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Every action event goes to the view's static module info handler, together with the view given at
 * construction.
 */
public final class ModuleViewListener implements ActionListener
{
	private AdcModule_P3_08THM_View view;

	public ModuleViewListener(AdcModule_P3_08THM_View view)
	{
		this.view = view;
	}

	@Override
	public final void actionPerformed(ActionEvent e)
	{
		AdcModule_P3_08THM_View.onModuleInfo(view, e);
	}
}

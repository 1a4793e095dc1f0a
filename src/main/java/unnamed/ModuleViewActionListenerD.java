/*
 * Button listener that passes each event, together with the module view it was built with, to the
 * view's static onModuleInfo handler.
 */
package unnamed;

import com.renlalio.apps.pac.plc.module.AdcModule_P3_16TD3P_View;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public final class ModuleViewActionListenerD implements ActionListener
{
	public ModuleViewActionListenerD( AdcModule_P3_16TD3P_View source )
	{
		view = source;
	}

	@Override
	public final void actionPerformed( ActionEvent event )
	{
		AdcModule_P3_16TD3P_View.onModuleInfo( view, event );
	}

	private AdcModule_P3_16TD3P_View view;
}

/*
 * Passes an action event to the view's static onModuleInfo handler, together with the view stored
 * at construction.
 */
package unnamed;

import com.renlalio.apps.pac.plc.module.AdcModule_P3_16SIM_View;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public final class SimViewDActionListener implements ActionListener
{
	private AdcModule_P3_16SIM_View view;
	
	public SimViewDActionListener(AdcModule_P3_16SIM_View viewRef)
	{
		view = viewRef;
	}
	
	@Override
	public final void actionPerformed(ActionEvent e)
	{
		AdcModule_P3_16SIM_View.onModuleInfo(view, e);
	}
}

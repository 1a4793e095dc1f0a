/*
 * Routes an action event to the view's static onMonitor handler, along with the view captured at
 * construction.
 */
package unnamed;

import com.renlalio.apps.pac.plc.module.AdcModule_P3_16SIM_View;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public final class SimViewCActionListener implements ActionListener
{
	private AdcModule_P3_16SIM_View view;
	
	public SimViewCActionListener(AdcModule_P3_16SIM_View viewRef)
	{
		view = viewRef;
	}
	
	@Override
	public final void actionPerformed(ActionEvent e)
	{
		AdcModule_P3_16SIM_View.onMonitor(view, e);
	}
}

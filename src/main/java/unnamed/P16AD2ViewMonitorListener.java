package unnamed;

import com.renlalio.apps.pac.plc.module.AdcModule_P3_16AD_2_View;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public final class P16AD2ViewMonitorListener implements ActionListener
{
	private AdcModule_P3_16AD_2_View view=null;
	
	public P16AD2ViewMonitorListener(AdcModule_P3_16AD_2_View view)
	{
		this.view=view; 
	}

	/**
	 * Forwards the Monitor click to the view; the constructor must receive a non-null view.
	 */
	public final void actionPerformed(ActionEvent ae)
	{
		view.onMonitorClicked();
	}
}

package unnamed;

import com.renlalio.apps.pac.plc.module.AdcModule_P3_32TD2_View;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards every action event to the view's showMonitor; the event is ignored.
 */
public final class P32TD2ViewMonitorListener 
	implements ActionListener
{
	private AdcModule_P3_32TD2_View view;

	public P32TD2ViewMonitorListener(AdcModule_P3_32TD2_View view)
	{
		this.view = view;
	}

	public final void actionPerformed(ActionEvent e)
	{
		this.view.showMonitor();
	}
}

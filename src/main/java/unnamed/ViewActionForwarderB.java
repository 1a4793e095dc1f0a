/*
 * Action listener that passes each event, together with the view given at construction, to the
 * view class's static runMonitor method; it keeps no other state.
 */
package unnamed;

import com.renlalio.apps.pac.plc.module.AdcModule_P3_8AD4DA_1_View;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public final class ViewActionForwarderB
  implements ActionListener
{
	// java.awt.event.ActionListener
	@Override
	public final void actionPerformed(ActionEvent event)
	{
		AdcModule_P3_8AD4DA_1_View.runMonitor(view, event);
	};

	// unnamed.ViewActionForwarderB(AdcModule_P3_8AD4DA_1_View)
	public ViewActionForwarderB(AdcModule_P3_8AD4DA_1_View sourceView)
	{
		super();
		view = sourceView;
	};

	// unnamed.ViewActionForwarderB.view
	private AdcModule_P3_8AD4DA_1_View view;
};

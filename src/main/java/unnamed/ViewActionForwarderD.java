/*
 * Action listener that passes each event, together with the view given at construction, to the
 * view class's static showModuleInfo method; it keeps no other state.
 */
package unnamed;

import com.renlalio.apps.pac.plc.module.AdcModule_P3_8AD4DA_1_View;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public final class ViewActionForwarderD
  implements ActionListener
{
	// java.awt.event.ActionListener
	@Override
	public final void actionPerformed(ActionEvent event)
	{
		AdcModule_P3_8AD4DA_1_View.showModuleInfo(view, event);
	};

	// unnamed.ViewActionForwarderD(AdcModule_P3_8AD4DA_1_View)
	public ViewActionForwarderD(AdcModule_P3_8AD4DA_1_View sourceView)
	{
		super();
		view = sourceView;
	};

	// unnamed.ViewActionForwarderD.view
	private AdcModule_P3_8AD4DA_1_View view;
};

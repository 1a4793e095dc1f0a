/*
 * Action listener that passes each event, together with the view given at construction, to the
 * view class's static showHelp method; it keeps no other state.
 */
package unnamed;

import com.renlalio.apps.pac.plc.module.AdcModule_P3_8AD4DA_1_View;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public final class ViewActionForwarderC
  implements ActionListener
{
	// java.awt.event.ActionListener
	@Override
	public final void actionPerformed(ActionEvent event)
	{
		AdcModule_P3_8AD4DA_1_View.showHelp(view, event);
	};

	// unnamed.ViewActionForwarderC(AdcModule_P3_8AD4DA_1_View)
	public ViewActionForwarderC(AdcModule_P3_8AD4DA_1_View sourceView)
	{
		super();
		view = sourceView;
	};

	// unnamed.ViewActionForwarderC.view
	private AdcModule_P3_8AD4DA_1_View view;
};

package unnamed;

import com.renlalio.apps.pac.plc.module.AdcModule_P3_16TD2_View;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public final class Module16TD2Action implements ActionListener
{
	private AdcModule_P3_16TD2_View view = null;

	public Module16TD2Action(AdcModule_P3_16TD2_View view)
	{
		this.view = view;
	}

	/**
	 * Triggers the view's OK handling; the constructor must receive a non-null view.
	 */
	public final void actionPerformed(ActionEvent ae)
	{
		view.onOk();
	}
}

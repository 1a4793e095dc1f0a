package unnamed;

import com.renlalio.apps.pac.plc.module.AdcModule_P3_04DA_View;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public final class DaViewActionListener implements ActionListener
{
	private AdcModule_P3_04DA_View view;

	public DaViewActionListener(AdcModule_P3_04DA_View view)
	{
		this.view = view;
	}

	@Override
	public final void actionPerformed(ActionEvent event)
	{
		// Every action event opens the module editor, whatever its source or command.
		view.onModuleInfo();
	}


}

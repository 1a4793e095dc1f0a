/*
 * Closes the module view by disposing it whenever the cancel action fires.
 */
package unnamed;

import com.renlalio.apps.pac.plc.module.AdcModule_P3_16DA_2_View;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public final class Module16DA2CancelListener implements ActionListener
{
	private AdcModule_P3_16DA_2_View view; 
    public Module16DA2CancelListener(AdcModule_P3_16DA_2_View view) 
    {
    	this.view = view;
    }

	@Override
	public final void actionPerformed(ActionEvent ea)
	{
		view.dispose();
	}
}

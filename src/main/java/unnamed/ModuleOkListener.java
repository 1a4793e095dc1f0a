/*
 * Passes each OK action, with its module view, to AdcModule_P3_16DA_2_View.handleOk.
 */
package unnamed;

import com.renlalio.apps.pac.plc.module.AdcModule_P3_16DA_2_View;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public final class ModuleOkListener implements ActionListener
{
	private AdcModule_P3_16DA_2_View view; 
    public ModuleOkListener(AdcModule_P3_16DA_2_View view) 
    {
    	this.view = view;
    }
    
	@Override
	public final void actionPerformed(ActionEvent ea)
	{
        AdcModule_P3_16DA_2_View.handleOk(view, ea);
	}
}

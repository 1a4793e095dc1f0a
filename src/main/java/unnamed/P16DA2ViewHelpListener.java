package unnamed;

import com.renlalio.apps.pac.plc.module.AdcModule_P3_16DA_2_View;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards Help button actions to the module view's handleHelp, passing the event through.
 */
public final class P16DA2ViewHelpListener implements ActionListener
{
	private AdcModule_P3_16DA_2_View view; 
    public P16DA2ViewHelpListener(AdcModule_P3_16DA_2_View view) 
    {
    	this.view = view;
    }
    
    /* (non-Javadoc)
     * @see java.awt.event.ActionListener#actionPerformed(java.awt.event.ActionEvent)
     */
    @Override
    public final void actionPerformed(ActionEvent ea)
    {
        AdcModule_P3_16DA_2_View.handleHelp(view, ea);
    }
}

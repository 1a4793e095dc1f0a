/*
 * Disposes the view captured at construction whenever the action fires, which closes that view.
 */
package unnamed;

import com.renlalio.apps.pac.plc.module.AdcModule_P3_16SIM_View;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public final class SimViewCloseListener implements ActionListener
{
    
    private AdcModule_P3_16SIM_View view;
    
    public SimViewCloseListener(AdcModule_P3_16SIM_View viewRef)
    {
        view = viewRef;
    }
    
    @Override
    public final void actionPerformed(ActionEvent e)
    {
        view.dispose();
    }

}

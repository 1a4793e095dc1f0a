/*
 * Forwards an action event to the view's static onOk handler, passing the view captured when the
 * listener was constructed.
 */
package unnamed;

import com.renlalio.apps.pac.plc.module.AdcModule_P3_16SIM_View;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public final class SimViewAActionListener implements ActionListener
{
    private AdcModule_P3_16SIM_View view;
    
    public SimViewAActionListener(AdcModule_P3_16SIM_View viewRef)
    {
        view = viewRef;
    }
    
    @Override
    public final void actionPerformed(ActionEvent e)
    {
        AdcModule_P3_16SIM_View.onOk(view, e);
    }
}

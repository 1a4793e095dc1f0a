/*
 * Routes each action event to the static AdcModule_P3_HSI_View.handleModuleInfo, passing along the
 * view captured at construction and the event.
 */
package unnamed;

import com.renlalio.apps.pac.plc.module.AdcModule_P3_HSI_View;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public final class HsiViewBActionForwarder
    implements ActionListener
{
    private AdcModule_P3_HSI_View view;

    public HsiViewBActionForwarder(AdcModule_P3_HSI_View view)
    {
        this.view = view;
    }
    
    public final void actionPerformed(final ActionEvent evt)
    {
        AdcModule_P3_HSI_View.handleModuleInfo(view, evt);
    }
}

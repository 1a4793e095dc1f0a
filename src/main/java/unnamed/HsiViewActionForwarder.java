/*
 * Routes each action event to the static AdcModule_P3_HSI_View.handleOk, passing along both the
 * view captured at construction and the event itself.
 */
package unnamed;

import com.renlalio.apps.pac.plc.module.AdcModule_P3_HSI_View;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public final class HsiViewActionForwarder
    implements ActionListener
{
    private AdcModule_P3_HSI_View view;

    public HsiViewActionForwarder(AdcModule_P3_HSI_View view)
    {
        this.view = view;
    }
    
    public final void actionPerformed(final ActionEvent evt)
    {
        AdcModule_P3_HSI_View.handleOk(view, evt);
    }
}

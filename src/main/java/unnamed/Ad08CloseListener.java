/*
 * Closes an AdcModule_P3_08AD_View: the listener keeps the view passed to its constructor and
 * disposes it on every action event.
 */
package unnamed;

import com.renlalio.apps.pac.plc.module.AdcModule_P3_08AD_View;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public final class Ad08CloseListener
    implements ActionListener
{
    private AdcModule_P3_08AD_View view;

    public Ad08CloseListener(AdcModule_P3_08AD_View view)
    {
        this.view = view;
    }
    
    public final void actionPerformed(final ActionEvent evt)
    {
        view.dispose();
    }
}

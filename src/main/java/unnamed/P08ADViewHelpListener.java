/*
 * Stores one module view and, for every action event it receives, calls that view's showHelp; the
 * event object itself is never read.
 */
package unnamed;

import com.renlalio.apps.pac.plc.module.AdcModule_P3_08AD_View;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public final class P08ADViewHelpListener
    implements ActionListener
{
    private AdcModule_P3_08AD_View view;

    public P08ADViewHelpListener(AdcModule_P3_08AD_View view)
    {
        // Kept for the listener's lifetime, so every action targets this same view.
        this.view = view;
    }
    
    public final void actionPerformed(final ActionEvent evt)
    {
        // Each action shows the help topic of the view.
        view.showHelp();
    }
}

/*
 * Holds the view passed to its constructor and, each time an action fires, asks that view to open
 * its monitor without looking at the event itself.
 */
package unnamed;

import com.renlalio.apps.pac.plc.module.AdcModule_P3_16AD_1_View;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public final class SecondViewActionListener
    implements ActionListener
{

    private AdcModule_P3_16AD_1_View view;

    public SecondViewActionListener(AdcModule_P3_16AD_1_View view)
    {
        this.view = view;
    }

    @Override
    public final void actionPerformed(ActionEvent e)
    {
        // Forwards the action to the view's openMonitor.
        view.openMonitor();
    }
}

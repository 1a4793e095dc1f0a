/*
 * Each fired action calls openMonitor on the view given at construction; the event is passed
 * nowhere.
 */
package unnamed;

import com.renlalio.apps.pac.plc.module.AdcModule_P3_08TAS_View;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public final class P08TASViewMonitorListener
    implements ActionListener
{
    private AdcModule_P3_08TAS_View view;

    public P08TASViewMonitorListener(AdcModule_P3_08TAS_View view)
    {
        // A null view is not rejected here; it fails at the first action.
        this.view = view;
    }
    
    public final void actionPerformed(final ActionEvent evt)
    {
        // Each action applies the changes made in the view.
        view.openMonitor();
    }
}

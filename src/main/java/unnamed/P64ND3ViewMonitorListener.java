/*
 * Holds the view passed to its constructor and calls its showMonitor on each action event; the
 * event object is neither read nor forwarded.
 */
package unnamed;

import com.renlalio.apps.pac.plc.module.AdcModule_P3_64ND3_View;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards a button action to the view's showMonitor.
 */
public final class P64ND3ViewMonitorListener implements ActionListener
{
    private AdcModule_P3_64ND3_View view;

    public P64ND3ViewMonitorListener(final AdcModule_P3_64ND3_View view)
    {
        // The view must not be null, because actionPerformed dereferences it without a check.
        this.view = view;
    }

    @Override
    public final void actionPerformed(final ActionEvent event)
    {
        this.view.showMonitor();
    }
}

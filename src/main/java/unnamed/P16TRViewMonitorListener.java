/*
 * Passes every action event, along with the view captured by the constructor, to the view class's
 * static onMonitor handler.
 */
package unnamed;

import com.renlalio.apps.pac.plc.module.AdcModule_P3_16TR_View;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public final class P16TRViewMonitorListener implements ActionListener {
    private AdcModule_P3_16TR_View module;

    public P16TRViewMonitorListener(AdcModule_P3_16TR_View _module) {
        // This is stored as given, without a null check.
        module = _module;
    }

    /**
     * Forwards the action to the module view.
     */
    public final void actionPerformed(ActionEvent e) {
        AdcModule_P3_16TR_View.onMonitor(module, e);
    }
}

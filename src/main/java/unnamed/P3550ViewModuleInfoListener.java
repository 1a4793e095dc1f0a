/*
 * Action listener that calls handleAction on the view it was built with each time an action fires,
 * ignoring the event.
 */
package unnamed;

import com.renlalio.apps.pac.plc.module.AdcModule_P3_550_View;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public final class P3550ViewModuleInfoListener implements ActionListener {
    private AdcModule_P3_550_View view = null;

    public P3550ViewModuleInfoListener(AdcModule_P3_550_View view_p) {
        this.view = view_p;
    }

    @Override
    public final void actionPerformed(ActionEvent e_r) {
        this.view.handleAction();
    }
}

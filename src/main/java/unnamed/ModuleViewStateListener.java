/*
 * Change listener that asks the view it was built with to update its state on every change event;
 * the event itself is not read.
 */
package unnamed;

import com.renlalio.apps.pac.plc.module.AdcModule_P3_550_View;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

public final class ModuleViewStateListener implements ChangeListener {
    private AdcModule_P3_550_View view = null;

    public ModuleViewStateListener(AdcModule_P3_550_View view_p) {
        this.view = view_p;
    }

    @Override
    public final void stateChanged(ChangeEvent chg_p) {
        AdcModule_P3_550_View view_r = this.view;
        ChangeEvent event_r = chg_p;
        AdcModule_P3_550_View set_r = view_r;
        view_r.updateState();
    }
}

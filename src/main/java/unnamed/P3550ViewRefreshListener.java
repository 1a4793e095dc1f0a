/*
 * Change listener that calls refreshView on the view it was built with on every change event.
 */
package unnamed;

import com.renlalio.apps.pac.plc.module.AdcModule_P3_550_View;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

public final class P3550ViewRefreshListener implements ChangeListener {
    private AdcModule_P3_550_View view = null;

    public P3550ViewRefreshListener(AdcModule_P3_550_View view_p) {
        this.view = view_p;
    }

    @Override
    public final void stateChanged(ChangeEvent chg_p) {
        this.view.refreshView();
    }
}

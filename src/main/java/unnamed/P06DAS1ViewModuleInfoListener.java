/*
 * Keeps the view given to its constructor and, on each action, calls the static onModuleInfoClick
 * with that view and the event, so the same handler can receive different views.
 */
package unnamed;

import com.renlalio.apps.pac.plc.module.AdcModule_P3_06DAS_1_View;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards the action event to the view's onModuleInfoClick.
 */
public final class P06DAS1ViewModuleInfoListener implements ActionListener {
    private AdcModule_P3_06DAS_1_View view;

    public P06DAS1ViewModuleInfoListener(final AdcModule_P3_06DAS_1_View view) {
        this.view = view;
    }

    @Override
    public final void actionPerformed(final ActionEvent arg0) {
        // Because the handler is static, the view must travel as an argument; the event is handed
        // over as it arrived.
        AdcModule_P3_06DAS_1_View.onModuleInfoClick(this.view, arg0);
    }

}

/*
 * Action listener that disposes the module view whenever it fires.
 */
package unnamed;

import com.renlalio.apps.pac.plc.module.AdcModule_P3_06DAS_1_View;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public final class P06DAS1ViewCancelListener implements ActionListener {
    private AdcModule_P3_06DAS_1_View view;

    public P06DAS1ViewCancelListener(final AdcModule_P3_06DAS_1_View view) {
        this.view = view;
    }

    @Override
    public final void actionPerformed(final ActionEvent arg0) {
        // Calls the view's dispose and nothing else, so no edits are applied here.
        this.view.dispose();
    }
}

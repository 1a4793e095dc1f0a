/*
 * Disposes the module view it was built with on every action event, so a button bound to it closes
 * that view.
 */
package unnamed;

import com.renlalio.apps.pac.plc.module.AdcModule_P3_08DA_1_View;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public final class DaViewDisposeListener implements ActionListener {

    private AdcModule_P3_08DA_1_View view;

    public DaViewDisposeListener(AdcModule_P3_08DA_1_View view) {
        this.view = view;
    }

    @Override
    public final void actionPerformed(ActionEvent e) {
        this.view.dispose();
    }
}

/*
 * Disposes the module view it was built with on every action event, so a button bound to it closes
 * the view.
 */
package unnamed;

import com.renlalio.apps.pac.plc.module.AdcModule_P3_550_View;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public final class P3550ViewCancelListener implements ActionListener {

    private AdcModule_P3_550_View view;

    public P3550ViewCancelListener(AdcModule_P3_550_View view) {
        this.view = view;
    }

    @Override
    public final void actionPerformed(ActionEvent e) {
        this.view.dispose();
    }
}

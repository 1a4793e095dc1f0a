/*
 * Disposes the module view it was built with on every action event, so a button bound to it closes
 * the view.
 */
package unnamed;

import com.renlalio.apps.pac.plc.module.AdcModule_P3_32TD2P_View;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public final class P32TD2PViewCancelListener implements ActionListener {

    private AdcModule_P3_32TD2P_View view;

    public P32TD2PViewCancelListener(AdcModule_P3_32TD2P_View view) {
        this.view = view;
    }

    @Override
    public final void actionPerformed(ActionEvent e) {
        this.view.dispose();
    }
}

/*
 * Action listener that forwards every action event to showModuleInfo() on the module view given at
 * construction; a null view throws NullPointerException on the first event.
 */
package unnamed;

import com.renlalio.apps.pac.plc.module.AdcModule_P3_32ND3_View;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public final class P32ND3ViewModuleInfoListener implements ActionListener {

    private AdcModule_P3_32ND3_View view = null;

    public P32ND3ViewModuleInfoListener(AdcModule_P3_32ND3_View view) {
        this.view = view;

    }

    @Override
    public final void actionPerformed(ActionEvent e) {
        view.showModuleInfo();
    }
}

/*
 * Disposes the module view passed to the constructor each time an action event arrives; nothing in
 * the event itself is read, so every source closes the same view.
 */
package unnamed;

import com.renlalio.apps.pac.plc.module.AdcModule_P3_08TD1S_View;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public final class CloseModule08Listener implements ActionListener {

    private AdcModule_P3_08TD1S_View view;

    public CloseModule08Listener(AdcModule_P3_08TD1S_View view) {
        this.view = view;
    }

    @Override
    public final void actionPerformed(ActionEvent ae) {
        this.view.dispose();
    }
}

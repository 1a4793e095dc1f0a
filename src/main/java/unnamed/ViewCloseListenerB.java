/*
 * Closes the given module view by disposing it each time an action event arrives; the event itself
 * is not examined.
 */
package unnamed;

import com.renlalio.apps.pac.plc.module.AdcModule_P3_16TD3P_View;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public final class ViewCloseListenerB implements ActionListener {

    private AdcModule_P3_16TD3P_View view;

    public ViewCloseListenerB(AdcModule_P3_16TD3P_View view) {
        this.view = view;
    }

    @Override
    public final void actionPerformed(ActionEvent e) {
        this.view.dispose();
    }
}

/*
 * Holds one module view from construction; each action event, whatever its source or command,
 * leads to a dispose call on that view.
 */
package unnamed;

import com.renlalio.apps.pac.plc.module.AdcModule_P3_08DA_2_View;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Any action disposes the bound module view.
 */
public final class P08DA2ViewCancelListener implements ActionListener {
    private AdcModule_P3_08DA_2_View view;

    /**
     * The view is kept after disposal, so any later action calls dispose on the same view again.
     */
    public P08DA2ViewCancelListener(AdcModule_P3_08DA_2_View view) {
        this.view = view;
    }

    @Override
    public final void actionPerformed(ActionEvent event) {
        this.view.dispose();
    }
}

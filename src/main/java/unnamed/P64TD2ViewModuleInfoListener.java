package unnamed;

import com.renlalio.apps.pac.plc.module.AdcModule_P3_64TD2_View;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public final class P64TD2ViewModuleInfoListener implements ActionListener {

    private AdcModule_P3_64TD2_View view;

    public P64TD2ViewModuleInfoListener(AdcModule_P3_64TD2_View view) {
        this.view = view;
    }

    /**
     * Calls onModuleInfo on every action event, without asking for confirmation here.
     */
    @Override
    public final void actionPerformed(ActionEvent e) {
        this.view.onModuleInfo();
    }
}

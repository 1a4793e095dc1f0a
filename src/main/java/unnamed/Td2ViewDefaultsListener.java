package unnamed;

import com.renlalio.apps.pac.plc.module.AdcModule_P3_64TD2_View;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public final class Td2ViewDefaultsListener implements ActionListener {

    private AdcModule_P3_64TD2_View view;

    public Td2ViewDefaultsListener(AdcModule_P3_64TD2_View view) {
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

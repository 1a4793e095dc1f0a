package unnamed;

import com.renlalio.apps.pac.plc.module.AdcModule_P3_32TD2P_View;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public final class P32TD2PViewMonitorListener implements ActionListener {

    private AdcModule_P3_32TD2P_View view;

    public P32TD2PViewMonitorListener(AdcModule_P3_32TD2P_View view) {
        this.view = view;
    }

    /**
     * Calls showMonitor on every action event, without asking for confirmation here.
     */
    @Override
    public final void actionPerformed(ActionEvent e) {
        this.view.showMonitor();
    }
}

package unnamed;

import com.renlalio.apps.pac.plc.module.AdcModule_P3_32TD1P_View;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Button listener that forwards each click to the view's onMonitor handler.
 */
public final class P32TD1PViewMonitorListener implements ActionListener {

    private AdcModule_P3_32TD1P_View view;

    public P32TD1PViewMonitorListener(AdcModule_P3_32TD1P_View view) {
        this.view = view;
    }

    @Override
    public final void actionPerformed(ActionEvent evt) {
        this.view.onMonitor();
    }
}

package unnamed;

import com.renlalio.apps.pac.plc.module.AdcModule_P3_64TD2_View;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Button listener that forwards each click to the view's onMonitor handler.
 */
public final class P64TD2ViewMonitorListener implements ActionListener {

    private AdcModule_P3_64TD2_View view;

    public P64TD2ViewMonitorListener(AdcModule_P3_64TD2_View view) {
        this.view = view;
    }

    @Override
    public final void actionPerformed(ActionEvent evt) {
        this.view.onMonitor();
    }
}

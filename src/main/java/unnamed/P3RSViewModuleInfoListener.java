package unnamed;

import com.renlalio.apps.pac.plc.module.AdcModule_P3_RS_View;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Updates the RS view in response to an action.
 */
public final class P3RSViewModuleInfoListener implements ActionListener {

    private AdcModule_P3_RS_View view = null;

    public P3RSViewModuleInfoListener(AdcModule_P3_RS_View view) {
        this.view = view;
    }
    
    /**
     * Each action event triggers showModuleInfo; the event is not passed on to the view.
     */
    public final void actionPerformed(ActionEvent ev) {
        view.showModuleInfo();
    }
}

/*
 * Action listener that disposes the view given to its constructor whenever an action event
 * arrives; the event's contents are not used.
 */
package unnamed;

import com.renlalio.apps.pac.plc.module.AdcModule_P3_RS_View;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Closes the RS view in response to an action.
 */
public final class P3RSViewCancelListener implements ActionListener {
    
    private AdcModule_P3_RS_View view = null;
    
    public P3RSViewCancelListener(AdcModule_P3_RS_View view) {
        this.view = view;
    }
    
    public final void actionPerformed(ActionEvent ev) {
        view.dispose();
    }
}

/*
 * Closes the bound view on any action event it is registered for by disposing it, which releases
 * the window's native resources.
 */
package unnamed;

import com.renlalio.apps.pac.plc.module.AdcModule_P3_06DAS_2_View;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public final class DasViewCloseListener implements ActionListener {

    private AdcModule_P3_06DAS_2_View view;

    public DasViewCloseListener(AdcModule_P3_06DAS_2_View view) {
        this.view = view;
    } 
    
    public final void actionPerformed(ActionEvent ae) {
       view.dispose();
    }
}

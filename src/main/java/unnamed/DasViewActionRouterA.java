/*
 * Routes each action event it receives, such as an OK press, to the view's static onOkClick
 * handler together with the view bound at construction.
 */
package unnamed;

import com.renlalio.apps.pac.plc.module.AdcModule_P3_06DAS_2_View;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public final class DasViewActionRouterA implements ActionListener {

    private AdcModule_P3_06DAS_2_View view;

    public DasViewActionRouterA(AdcModule_P3_06DAS_2_View view) {
        this.view = view;
    } 
    
    public final void actionPerformed(ActionEvent ae) {
        AdcModule_P3_06DAS_2_View.onOkClick(view, ae);
    }
}

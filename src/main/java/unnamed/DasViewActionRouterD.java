package unnamed;

import com.renlalio.apps.pac.plc.module.AdcModule_P3_06DAS_2_View;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public final class DasViewActionRouterD implements ActionListener {

    private AdcModule_P3_06DAS_2_View view;

    public DasViewActionRouterD(AdcModule_P3_06DAS_2_View view) {
        this.view = view;
    } 
    
    public final void actionPerformed(ActionEvent ae) {
        // Forwards Module Info button events to the view's static handler, together with the bound
        // view.
        AdcModule_P3_06DAS_2_View.onModuleInfoClick(view, ae);
    }
}

/*
 * Forwards each action event, together with the view it was created for, to the view class's
 * static showModuleInfo method, so one listener object serves one view.
 */
package unnamed;

import com.renlalio.apps.pac.plc.module.AdcModule_P3_8AD4DA_2_View;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public final class ModuleViewListenerD implements ActionListener {

    private AdcModule_P3_8AD4DA_2_View view;

    public ModuleViewListenerD(AdcModule_P3_8AD4DA_2_View view) {
        this.view = view;
    }

    @Override
    public final void actionPerformed(ActionEvent e) {
        AdcModule_P3_8AD4DA_2_View.showModuleInfo(this.view, e);
    }

}

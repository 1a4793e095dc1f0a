/*
 * Accepts action events for a module view and ignores them, for controls that need a listener but
 * no response.
 */
package unnamed;

import com.renlalio.apps.pac.plc.module.AdcModule_P3_8AD4DA_2_View;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public final class ModuleViewNoOpListener implements ActionListener {
	
    private AdcModule_P3_8AD4DA_2_View view;

    public ModuleViewNoOpListener(AdcModule_P3_8AD4DA_2_View view) {
        this.view = view;
    }

    @Override
    public final void actionPerformed(ActionEvent e) {
    }

}

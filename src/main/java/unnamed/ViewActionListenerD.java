/*
 * Action listener bound to one AdcModule_P3_16DA_2_View that forwards each event, together with
 * that view, to the static showModuleInfo method.
 */
package unnamed;

import com.renlalio.apps.pac.plc.module.AdcModule_P3_16DA_2_View;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public final class ViewActionListenerD implements ActionListener {
    private AdcModule_P3_16DA_2_View view;

    public ViewActionListenerD(AdcModule_P3_16DA_2_View pthis) {
        this.view = pthis;
    }

    public final void actionPerformed(ActionEvent ev) {
        AdcModule_P3_16DA_2_View.showModuleInfo(view, ev);
    }
}

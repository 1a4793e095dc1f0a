/*
 * Action listener that passes each event, together with the view it was built with, to the view's
 * static handleMonitor method.
 */
package unnamed;

import com.renlalio.apps.pac.plc.module.AdcModule_P3_16NA_View;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public final class ModuleViewCListener
implements ActionListener {
    private AdcModule_P3_16NA_View view;

    public ModuleViewCListener(AdcModule_P3_16NA_View adcModule_P3_16NA_View) {
        this.view = adcModule_P3_16NA_View;
    }

    @Override
    public final void actionPerformed(ActionEvent actionEvent) {
        AdcModule_P3_16NA_View.handleMonitor(this.view, actionEvent);
    }
}

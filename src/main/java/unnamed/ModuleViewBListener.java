/*
 * Button listener that opens help for the AdcModule_P3_16NA_View it was built with; the event
 * itself is ignored.
 */
package unnamed;

import com.renlalio.apps.pac.plc.module.AdcModule_P3_16NA_View;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public final class ModuleViewBListener
implements ActionListener {
    private AdcModule_P3_16NA_View view;

    public ModuleViewBListener(AdcModule_P3_16NA_View adcModule_P3_16NA_View) {
        this.view = adcModule_P3_16NA_View;
    }

    /**
     * Shows the help topic of the view given at construction.
     */
    @Override
    public final void actionPerformed(ActionEvent actionEvent) {
        this.view.showHelpTopic();
    }
}

/*
 * Forwards each action event to the module view given at construction, which shows its help; the
 * event itself is not read.
 */
package unnamed;

import com.renlalio.apps.pac.plc.module.AdcModule_P3_64ND3_View;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public final class Module64HelpListener implements ActionListener {

    private AdcModule_P3_64ND3_View view;

    public Module64HelpListener(AdcModule_P3_64ND3_View view) {
        this.view = view;
    }

    @Override
    public final void actionPerformed(ActionEvent ae) {
        this.view.showHelp();
    }
}

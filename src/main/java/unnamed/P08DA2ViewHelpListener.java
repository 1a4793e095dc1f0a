package unnamed;

import com.renlalio.apps.pac.plc.module.AdcModule_P3_08DA_2_View;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards the action, together with its view, to the static onHelp handler.
 */
public final class P08DA2ViewHelpListener implements ActionListener {
    private AdcModule_P3_08DA_2_View view;

    public P08DA2ViewHelpListener(AdcModule_P3_08DA_2_View view) {
        this.view = view;
    }

    @Override
    public final void actionPerformed(ActionEvent event) {
        AdcModule_P3_08DA_2_View.onHelp(this.view, event);
    }
}

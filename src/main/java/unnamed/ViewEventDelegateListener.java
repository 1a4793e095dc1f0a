package unnamed;

import com.renlalio.apps.pac.plc.module.AdcModule_P3_08DA_1_View;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public final class ViewEventDelegateListener implements ActionListener {

    private AdcModule_P3_08DA_1_View view;

    public ViewEventDelegateListener(AdcModule_P3_08DA_1_View view) {
        this.view = view;
    }

    /**
     * Passes both the view and the raw event to the static handleHelp (the help topic).
     */
    @Override
    public final void actionPerformed(ActionEvent e) {
        AdcModule_P3_08DA_1_View.handleHelp(this.view, e);
    }
}

package unnamed;

import com.renlalio.apps.pac.plc.module.AdcModule_P3_08ND3S_View;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Listener that shows the help topic of a module view when an action is fired.
 */
public final class P08ND3SViewHelpListener implements ActionListener {
    /**
     * The I/O module view
     */
    private AdcModule_P3_08ND3S_View view;

    /**
     * Construct the listener that is bound to a specific module view.
     */
    public P08ND3SViewHelpListener(AdcModule_P3_08ND3S_View view) {
        this.view = view;
    }

    /**
     * Show the help topic of the target module view
     */
    @Override
    public final void actionPerformed(ActionEvent event) {
        // Each fired action shows the help topic of the view bound at construction, and a null
        // view throws NullPointerException here.
        view.runHelp();
    }
}

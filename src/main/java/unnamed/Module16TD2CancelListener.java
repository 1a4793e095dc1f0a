package unnamed;

import com.renlalio.apps.pac.plc.module.AdcModule_P3_16TD2_View;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Disposes the module view when the action fires.
 */
public final class Module16TD2CancelListener implements ActionListener {

    private AdcModule_P3_16TD2_View view;

    /**
     * Creates a new close listener bound to the supplied view.
     *
     * @param parent the associated view
     */
    public Module16TD2CancelListener(AdcModule_P3_16TD2_View parent) {
        // A null view is accepted here and only fails on the first action.
        view = parent;
    }

    /**
     * Disposes the associated view on close.
     *
     * @param event close event
     */
    @Override
    public final void actionPerformed(ActionEvent event) {
        // The event is not inspected; any action disposes the view.
        view.dispose();
    }
}

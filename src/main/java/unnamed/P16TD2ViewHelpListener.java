package unnamed;

import com.renlalio.apps.pac.plc.module.AdcModule_P3_16TD2_View;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Turns button clicks into an
 * {@link AdcModule_P3_16TD2_View#onHelp()} call.
 */
public final class P16TD2ViewHelpListener implements ActionListener {

    private AdcModule_P3_16TD2_View view;

    /**
     * Creates a listener bound to the given module view.
     *
     * @param parent owning module view
     */
    public P16TD2ViewHelpListener(final AdcModule_P3_16TD2_View parent) {
        // A null view is accepted here and only fails when the first click arrives.
        view = parent;
    }

    /**
     * Forwards the button click to the view.
     *
     * @param event the action event fired by the button
     */
    @Override
    public final void actionPerformed(final ActionEvent event) {
        // The event is not inspected; any action delivered here calls onHelp.
        view.onHelp();
    }
}

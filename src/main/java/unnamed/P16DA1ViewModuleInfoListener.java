package unnamed;

import com.renlalio.apps.pac.plc.module.AdcModule_P3_16DA_1_View;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Action listener class for module information button (changes view mode to
 * configuration).
 * 
 */
public final class P16DA1ViewModuleInfoListener implements ActionListener {

    /** Reference to this component's view. */
    private AdcModule_P3_16DA_1_View view;

    /**
     * Constructor
     * 
     * @param parent
     *            frame that this listener is attached to.
     */
    public P16DA1ViewModuleInfoListener(AdcModule_P3_16DA_1_View parent) {
        // The view is stored and later passed as it is to the static handler.
        view = parent;
    }

    /**
     * Changes the module view to module information view for configuration
     * purposes.
     * 
     * @param e
     *            Action event passed to the action handling method.
     */
    @Override
    public final void actionPerformed(ActionEvent e) {
        // The stored view and the event go to the view class's static handler. This listener keeps
        // no state of its own.
        AdcModule_P3_16DA_1_View.onModuleInfoClicked(view, e);
    }

}

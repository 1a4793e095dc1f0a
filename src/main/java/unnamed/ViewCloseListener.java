package unnamed;

import com.renlalio.apps.pac.plc.module.AdcModule_P3_16DA_1_View;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Action listener class for close button (closes view).
 * 
 */
public final class ViewCloseListener implements ActionListener {

    /** Reference to this component's view. */
    private AdcModule_P3_16DA_1_View view;

    /**
     * Constructor
     * 
     * @param parent
     *            frame that this listener is attached to. This component is
     *            disposed by this listener, so the calling method shouldn't
     *            have any further interest in this component.
     */
    public ViewCloseListener(AdcModule_P3_16DA_1_View parent) {
        // The view is held until the button fires; the listener adds no other state.
        view = parent;
    }

    /**
     * Disposes the module view.
     * 
     * @param ae
     *            not used.
     */
    @Override
    public final void actionPerformed(ActionEvent ae) {
        // Every press disposes the view; the event itself is ignored.
        view.dispose();
    }
}

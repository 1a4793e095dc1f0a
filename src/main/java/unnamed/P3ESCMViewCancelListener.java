package unnamed;

import com.renlalio.apps.pac.plc.module.AdcModule_P3_ESCM_View;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Listener that disposes the module view
 */
public final class P3ESCMViewCancelListener implements ActionListener
{
    private AdcModule_P3_ESCM_View view;

    /**
     * constructor that saves reference to the respective module view
     *
     * @param view module view to save
     */
    public P3ESCMViewCancelListener(AdcModule_P3_ESCM_View view)
    {
        this.view = view;
    }

    /**
     * Method called when button is pressed
     */
    @Override
    public final void actionPerformed(ActionEvent event)
    {
        // Disposes the view whatever the event.
        view.dispose();
    }
}

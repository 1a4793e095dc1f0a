package unnamed;

import com.renlalio.apps.pac.plc.module.AdcModule_P3_04ADS_View;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * This class forwards a button action to the module view.
 * 
 */
public final class AdsViewListenerC
    implements ActionListener
{
    private AdcModule_P3_04ADS_View  view;

    /**
     * Initialize the object with the parent view.
     * 
     * @param view             the view that handles the action
     */
    public AdsViewListenerC(AdcModule_P3_04ADS_View view)
    {
        this.view = view;
    }

    /**
     * Pass the action to the view.
     * 
     * @param event            the action event
     */
    @Override
    public final void actionPerformed(ActionEvent event)
    {
        // All logic lives in the view's static showMonitor method. The view is passed in
        // explicitly along with the event.
        AdcModule_P3_04ADS_View.showMonitor(view, event);
    }
} // AdsViewListenerC

package unnamed;

import com.renlalio.apps.pac.plc.module.AdcModule_P3_04ADS_View;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * This class forwards a button action to the module view.
 * 
 */
public final class AdsViewListenerA
    implements ActionListener
{
    private AdcModule_P3_04ADS_View  view;

    /**
     * Save the view that handles the action.
     */
    public AdsViewListenerA(AdcModule_P3_04ADS_View view)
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
        // All logic lives in the view's static saveComments method. The view is passed in
        // explicitly along with the event.
        AdcModule_P3_04ADS_View.saveComments(view, event);
    }
} // AdsViewListenerA

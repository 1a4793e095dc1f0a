/*
 * Routes an action event to the view's static toggleComments handler, together with the view
 * reference captured at construction.
 */
package unnamed;

import com.renlalio.apps.pac.plc.module.AdcModule_P3_04ADS_View;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public final class AdsViewFActionListener implements ActionListener
{
    private AdcModule_P3_04ADS_View view;
    
    public AdsViewFActionListener(AdcModule_P3_04ADS_View viewRef)
    {
        view = viewRef;
    }
    
    @Override
    public final void actionPerformed(ActionEvent e)
    {
        AdcModule_P3_04ADS_View.toggleComments(view, e);
    }
}

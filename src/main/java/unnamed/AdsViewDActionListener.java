package unnamed;

import com.renlalio.apps.pac.plc.module.AdcModule_P3_04ADS_View;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards the button's event to the static showHelp handler together with the view captured
 * at construction.
 */
public final class AdsViewDActionListener implements ActionListener
{
    private AdcModule_P3_04ADS_View view;
    
    public AdsViewDActionListener(AdcModule_P3_04ADS_View viewRef)
    {
        view = viewRef;
    }
    
    @Override
    public final void actionPerformed(ActionEvent e)
    {
        AdcModule_P3_04ADS_View.showHelp(view, e);
    }
}

/*
 * Action listener that holds a reference to an HSO view but does nothing when an action fires.
 */
package unnamed;

import com.renlalio.apps.pac.plc.module.AdcModule_P3_HSO_View;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public final class HsoViewNoOpListener implements ActionListener
{
    private AdcModule_P3_HSO_View view;


    public HsoViewNoOpListener(AdcModule_P3_HSO_View view)
    {
        super();
        this.view = view;
    }


    @Override
    public final void actionPerformed(ActionEvent e)
    {
    }
}

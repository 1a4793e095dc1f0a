/*
 * Action listener that passes each action event, together with its stored HSO view, to the view
 * class's static handleOk method.
 */
package unnamed;

import com.renlalio.apps.pac.plc.module.AdcModule_P3_HSO_View;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public final class HsoViewPrimaryListener implements ActionListener
{
    private AdcModule_P3_HSO_View view;


    public HsoViewPrimaryListener(AdcModule_P3_HSO_View view)
    {
        super();
        this.view = view;
    }


    @Override
    public final void actionPerformed(ActionEvent e)
    {
        AdcModule_P3_HSO_View.handleOk(view, e);
    }
}

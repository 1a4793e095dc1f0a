/*
 * Action listener that closes its HSO view by disposing it whenever an action fires.
 */
package unnamed;

import com.renlalio.apps.pac.plc.module.AdcModule_P3_HSO_View;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public final class HsoViewCloseListener implements ActionListener
{
    private AdcModule_P3_HSO_View view;


    public HsoViewCloseListener(AdcModule_P3_HSO_View view)
    {
        super();
        this.view = view;
    }


    @Override
    public final void actionPerformed(ActionEvent e)
    {
        // Only the stored view is used; the event is ignored.
        view.dispose();
    }
}

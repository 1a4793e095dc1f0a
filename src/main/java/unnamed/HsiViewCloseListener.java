/*
 * Closes an AdcModule_P3_HSI_View: the listener keeps the view passed to its constructor and
 * disposes it on every action event.
 */
package unnamed;

import com.renlalio.apps.pac.plc.module.AdcModule_P3_HSI_View;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public final class HsiViewCloseListener
    implements ActionListener
{
    private AdcModule_P3_HSI_View view;

    public HsiViewCloseListener(AdcModule_P3_HSI_View view)
    {
        this.view = view;
    }
    
    public final void actionPerformed(final ActionEvent evt)
    {
        view.dispose();
    }
}

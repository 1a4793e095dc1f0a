/*
 * An action listener that ignores every event; it stores the view passed to its constructor but
 * never uses it.
 */
package unnamed;

import com.renlalio.apps.pac.plc.module.AdcModule_P3_HSI_View;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public final class HsiViewNoOpListener
    implements ActionListener
{
    private AdcModule_P3_HSI_View view;

    public HsiViewNoOpListener(AdcModule_P3_HSI_View view)
    {
        this.view = view;
    }
    
    public final void actionPerformed(final ActionEvent evt)
    {
    }
}

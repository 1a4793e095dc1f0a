/*
 * An action listener that asks the AdcModule_P3_08TAS_View passed to its constructor to show its
 * module information on every event.
 */
package unnamed;

import com.renlalio.apps.pac.plc.module.AdcModule_P3_08TAS_View;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public final class Tas08ViewListener
    implements ActionListener
{
    private AdcModule_P3_08TAS_View view;

    public Tas08ViewListener(AdcModule_P3_08TAS_View view)
    {
        this.view = view;
    }
    
    public final void actionPerformed(final ActionEvent evt)
    {
        view.showModuleInfo();
    }
}

package unnamed;

import com.renlalio.apps.pac.plc.module.AdcModule_P3_16AD_1_View;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Opens the module editor of the view whenever the action fires.
 */
public final class FirstViewActionListener
    implements ActionListener
{

    private AdcModule_P3_16AD_1_View view;

    public FirstViewActionListener(AdcModule_P3_16AD_1_View view)
    {
        this.view = view;
    }

    @Override
    public final void actionPerformed(ActionEvent e)
    {
        view.openModuleInfo();
    }
}

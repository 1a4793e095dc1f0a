package unnamed;

import com.renlalio.apps.pac.plc.module.AdcModule_P3_16TD1_View;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards the action to the view's static onModuleInfo handler for the stored view.
 */
public final class ModuleViewListenerB implements ActionListener
{
    private AdcModule_P3_16TD1_View view;

    public ModuleViewListenerB(AdcModule_P3_16TD1_View view)
    {
        this.view = view;
    }

    @Override
    public final void actionPerformed(ActionEvent e)
    {
        AdcModule_P3_16TD1_View.onModuleInfo(view, e);
    }
}

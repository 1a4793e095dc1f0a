package unnamed;

import com.renlalio.apps.pac.plc.module.AdcModule_P3_8AD4DA_1_View;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards action events to the view.
 */
public final class P8AD4DA1ViewOkListener implements ActionListener
{
    // instance attr
    private AdcModule_P3_8AD4DA_1_View view = null;

    public P8AD4DA1ViewOkListener(AdcModule_P3_8AD4DA_1_View view)
    {
        this.view = view;
    }

    /**
     * Passes the view and event to the static closeDialog; no handling happens here.
     */
    @Override
    public final void actionPerformed(ActionEvent ev)
    {
        // let the view handle the event
        AdcModule_P3_8AD4DA_1_View.closeDialog(this.view, ev);
    }
}

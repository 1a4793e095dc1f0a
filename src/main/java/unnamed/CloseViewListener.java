/*
 * Action listener that disposes the view it was built with each time an action event arrives; a
 * null view makes the first event throw a NullPointerException.
 */
package unnamed;

import com.renlalio.apps.pac.plc.module.AdcModule_P3_8AD4DA_1_View;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Disposes the view.
 */
public final class CloseViewListener implements ActionListener
{
    // instance attr
    private AdcModule_P3_8AD4DA_1_View view = null;

    public CloseViewListener(AdcModule_P3_8AD4DA_1_View view)
    {
        this.view = view;
    }

    @Override
    public final void actionPerformed(ActionEvent ev)
    {
        // close the view
        this.view.dispose();
    }
}

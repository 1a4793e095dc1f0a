/*
 * Adapts a Swing action event into a call on the view's static runMonitor method, passing along
 * the view captured at construction and the triggering event.
 */
package unnamed;

import com.renlalio.apps.pac.plc.module.AdcModule_P3_8AD4DA_2_View;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards action events to the view.
 */
public final class P8AD4DA2ViewMonitorListener implements ActionListener
{
    private AdcModule_P3_8AD4DA_2_View view;
    
    public P8AD4DA2ViewMonitorListener(AdcModule_P3_8AD4DA_2_View view)
    {
        this.view = view;
    }

    @Override
    public final void actionPerformed(ActionEvent event)
    {
        AdcModule_P3_8AD4DA_2_View.runMonitor(view, event);
    }
}

/*
 * Action listener that passes each action event, together with the chassis view it was built with,
 * to that view class's static showBaseInfo method.
 */
package unnamed;

import com.renlalio.apps.pac.plc.module.AdcChassis_P3_03B_View;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards the action event to the chassis view.
 */
public final class ChassisPrimaryAction implements ActionListener
{
    private AdcChassis_P3_03B_View view;
    public ChassisPrimaryAction(AdcChassis_P3_03B_View psdd)
    {
        super();
        view = psdd;
    }
    @Override
    public final void actionPerformed(ActionEvent e)
    {
        // The handler is static, so the view instance has to be passed in explicitly.
        AdcChassis_P3_03B_View.showBaseInfo(view, e);                
    }
}

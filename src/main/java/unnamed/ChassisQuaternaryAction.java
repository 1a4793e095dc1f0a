/*
 * Action listener that passes each action event, together with its stored chassis view, to the
 * view class's static showPowerSupplyHelp method.
 */
package unnamed;

import com.renlalio.apps.pac.plc.module.AdcChassis_P3_03B_View;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards the action event to the chassis view.
 */

public final class ChassisQuaternaryAction  implements ActionListener
{
    private AdcChassis_P3_03B_View view;
    public ChassisQuaternaryAction(AdcChassis_P3_03B_View psdd)
    {
        super();
        view = psdd;
    }
    @Override
    public final void  actionPerformed(ActionEvent e)
    {
        AdcChassis_P3_03B_View.showPowerSupplyHelp(view, e);
    }
}

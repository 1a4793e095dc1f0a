/*
 * Action listener that passes each action event, together with its stored chassis view, to the
 * static showPowerSupplyInfo handler.
 */
package unnamed;

import com.renlalio.apps.pac.plc.module.AdcChassis_P3_03B_View;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public final class ChassisSecondaryAction implements ActionListener
{
    private AdcChassis_P3_03B_View view;
    public ChassisSecondaryAction(AdcChassis_P3_03B_View psdm)
    {
        super();
        view = psdm;
    }
    @Override
    public final void actionPerformed(ActionEvent e)
    {
        AdcChassis_P3_03B_View.showPowerSupplyInfo(view, e);
    }
}

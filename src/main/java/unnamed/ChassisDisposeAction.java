/*
 * Action listener that calls dispose on the P3-03B chassis view passed to its constructor each
 * time a bound control fires.
 */
package unnamed;

import com.renlalio.apps.pac.plc.module.AdcChassis_P3_03B_View;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Disposes the chassis view.
 */
 public final class ChassisDisposeAction implements ActionListener
{
    private AdcChassis_P3_03B_View view;
    public ChassisDisposeAction(AdcChassis_P3_03B_View psdd)
    {
        super();
        view = psdd;
    }
    @Override
    public final void actionPerformed(ActionEvent e)
    {
        view.dispose();
    }
}

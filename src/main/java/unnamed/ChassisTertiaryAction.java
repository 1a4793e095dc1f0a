/*
 * Action listener that passes each action event, together with its stored chassis view, to the
 * view class's static closeDialog method.
 */
package unnamed;

import com.renlalio.apps.pac.plc.module.AdcChassis_P3_03B_View;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards the action event to the chassis view.
 */
public final class ChassisTertiaryAction implements ActionListener
{
    private AdcChassis_P3_03B_View view;
    public ChassisTertiaryAction(AdcChassis_P3_03B_View psdd)
    {
        super();
        view = psdd;
    }
    @Override
    public final void actionPerformed(ActionEvent e)
    {
        AdcChassis_P3_03B_View.closeDialog(view, e);
    }
}

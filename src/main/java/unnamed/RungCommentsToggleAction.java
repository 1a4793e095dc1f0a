/*
 * Defines a toggle action for rung comments. Its menu label and short button name are loaded from
 * the AdcActions resource bundle, and it starts unselected. On each event, it copies the source
 * button's selected state into the action.
 */
package unnamed;

import java.awt.event.ActionEvent;

import javax.swing.AbstractButton;

/**
 * Toggle action for the rung comments.
 */
public final class RungCommentsToggleAction extends BaseAction
{
    public RungCommentsToggleAction()
    {
        super(ResourceUtil.getText("apps/uilabels/AdcActions", "RUNG_COMMENTS_MI"));
        
        // Register initial value
        putValue("selected", Boolean.FALSE);
        
        putValue("SHORTNAME", ResourceUtil.getText("apps/uilabels/AdcActions", "RUNG_COMMENTS_BTN"));
    }

    @Override
    public final void perform(ActionEvent event)
    {
        // The cast assumes the event comes from an AbstractButton, such as a toggle button or
        // check box menu item; any other source throws ClassCastException.
        AbstractButton button = (AbstractButton) event.getSource();
        setSelected2(button.isSelected());
    }
}

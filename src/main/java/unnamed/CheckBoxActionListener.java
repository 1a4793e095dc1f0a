package unnamed;

import java.awt.event.ActionEvent;

import javax.swing.AbstractButton;

/**
 * internal listener class
 */
final class CheckBoxActionListener extends BaseAction
{
    /**
     * <p>Constructor</p>
     */
    CheckBoxActionListener(TaskEditorOptionsPanel editor)
    {
    }

    /**
     * <p>Passes on the selection state of the button that fired the event</p>
     *
     * @param event the event that caused the invocation of this method
     */
    @Override
    public final void perform(ActionEvent event)
    {
        // The event source must be an AbstractButton; any other source fails the cast.
        setSelected2(((AbstractButton)event.getSource()).isSelected());
    }
}

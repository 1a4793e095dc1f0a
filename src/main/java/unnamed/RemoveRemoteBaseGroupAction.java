package unnamed;

import com.renlalio.common.model.plc.AdcRemoteBaseGroup;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

/**
 * Deletes a Remote Base Group.
 */
final class RemoveRemoteBaseGroupAction extends AbstractAction {

    /**
     * The ItemNode which provided this action.
     */
    private GroupNodeItem context;

    /**
     * Constructor
     *
     * @param node The ItemNode which is providing this action.
     * @param string The name to be used when drawing this action on the user
     * interface.
     */
    RemoveRemoteBaseGroupAction(GroupNodeItem node, String string) {
        super(string);
        context = node;
        // The enabled state is fixed here: it is disabled when getStateOrIdle() returns 2, and
        // later state changes do not update it.
        setEnabled(PlcManager.getStateOrIdle() != 2);
    }

    /**
     * Perform the action (delete the Base Group).
     *
     * @param e The event which caused this action.
     */
    @Override
    public final void actionPerformed(ActionEvent e) {
        // context.value must be an AdcRemoteBaseGroup, or the cast throws ClassCastException.
        context.panel.picker.plc.removeRemoteBaseGroup((AdcRemoteBaseGroup) context.value);
    }
}

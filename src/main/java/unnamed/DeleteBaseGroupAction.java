package unnamed;

import com.renlalio.common.model.plc.AdcBaseGroup;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

/**
 * Action: Delete Base Group
 */
final class DeleteBaseGroupAction extends AbstractAction {

    /**
     * The BaseGroup node which provides this action.
     */
    private GroupNodeItem context;

    /**
     * Constructor
     *
     * @param node The node which provides this action.
     * @param title The name which will be used as the heading of this action.
     */
    DeleteBaseGroupAction(GroupNodeItem node, String title) {
        super(title);
        context = node;
    }

    /**
     * Perform the action on the node's base group.
     *
     * @param e The event which caused this action.
     */
    @Override
    public final void actionPerformed(ActionEvent e) {
        // The node's group becomes the secondary group and its rack opens, as a double click on
        // the list item does. context.value must be an AdcBaseGroup, or the cast throws
        // ClassCastException.
        PlcManager.setSecondaryGroup((AdcBaseGroup) context.value);
        context.showProperties();
    }
}

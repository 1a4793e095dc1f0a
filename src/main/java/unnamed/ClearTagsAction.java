/*
 * Swing action that, when fired, asks the owning node's tree view to add a remote group; the
 * constructor's name becomes the action's label.
 */
package unnamed;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

final class ClearTagsAction extends AbstractAction {
    private PacBaseGroupsNode owner;


    ClearTagsAction(PacBaseGroupsNode owner, String name) {
        super(name);
        this.owner = owner;
    }


    @Override
    public final void actionPerformed(ActionEvent e) {
        owner.treeView.addRemoteGroup();
    }
}

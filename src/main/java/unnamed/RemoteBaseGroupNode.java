/*
 * Represents one remote base group as a leaf in the base group tree, with a label built from its
 * group number. The constructor and setGroupNumber keep the stored number, the node's value and
 * the label in step. Both activate and renderInto start from getSelectedGroups, which reads the
 * whole tree selection. They act only when every selected node is a remote base group: activate
 * hands the groups to the tree for deletion, and renderInto shows a popup menu.
 */
package unnamed;

import com.renlalio.common.model.plc.AdcBaseGroup;
import com.renlalio.common.model.plc.AdcRemoteBaseGroup;

import java.awt.Component;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JPopupMenu;
import javax.swing.tree.TreePath;

final class RemoteBaseGroupNode extends PacBaseGroupsNode {

    final BaseGroupTree tree;
    private int groupNumber;

    public RemoteBaseGroupNode(BaseGroupTree parent, AdcBaseGroup g) {

        super(parent);
        this.tree = parent;
        this.baseGroup = g;
        setUserObject(g);
        // The number is also the node's value, which orders the nodes and marks the number as
        // taken when a new one is asked for.
        typeCode = groupNumber = g.getGroupNumber();
        String name = "Remote Base Group #" + groupNumber;
        label = name;
        this.setAllowsChildren(false);

    }

    /**
     * Renumbering rewrites the value and the label together, so 3 gives "Remote Base Group #3" and
     * a node value of 3.
     */
    public final void setGroupNumber(int groupNumber) {

        this.typeCode = this.groupNumber = groupNumber;
        String name = "Remote Base Group #" + groupNumber;
        label = name;

    }

    public final int getGroupNumber() {

        return groupNumber;

    }

    /**
     * Returns the base groups of the selected nodes, or null unless every
     * selected node is a remote base group.
     */
    private List getSelectedGroups() {

        // The cast at 64 expects each remote node to hold an AdcRemoteBaseGroup. A mixed
        // selection, such as two remote nodes and one other node, stops the loop and yields null,
        // so no group is deleted and no menu appears.
        boolean status = true;
        List groups = new ArrayList();
        TreePath[] paths = tree.getSelectionPaths();
        for (TreePath path : paths) {
            Object node = path.getLastPathComponent();
            if (!(node instanceof RemoteBaseGroupNode)) {
                status = false;
                break;
            }
            RemoteBaseGroupNode remote = (RemoteBaseGroupNode) node;
            AdcRemoteBaseGroup base = (AdcRemoteBaseGroup) remote.getBaseGroup();
            groups.add(base);

        }
        if (status) {
            return groups;
        }
        return null;
    }

    @Override
    public final void activate() {

        List groups;

        // Deletion covers the whole selection, not just this node.
        if ((groups = getSelectedGroups()) != null) {
            tree.deleteRemoteGroups(groups);
        }

    }

    @Override
    protected final void renderInto(Component comp, int x, int y) {

        List groups;
        if ((groups = getSelectedGroups()) != null) {
            JPopupMenu pop = new JPopupMenu();
            // "Change Slave Address" is offered only for a single selected group. A multiple
            // selection gets only the shared delete action.
            if (groups.size() == 1) {
                pop.add(new RemoveGroupAction(this, "Change Slave Address"));
            }
            pop.add(FocusedDeleteAction.getInstance());
            pop.show(comp, x, y);
        }

    }
}

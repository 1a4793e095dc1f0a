/*
 * Undoable edit that removes a remote base group. Redo detaches the group's node and sends
 * remoteGroupRemoved, then selects the local node. Undo re-attaches the node under the local node
 * and sends remoteGroupSelected, then selects it. Each step runs the superclass step first.
 */
package unnamed;

import com.renlalio.common.model.plc.AdcPlc;
import com.renlalio.common.model.plc.AdcRemoteBaseGroup;

import java.util.ArrayList;

import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreePath;

final class RemoveRemoteBaseGroupEdit extends BaseGroupUndoEdit {
	private AdcRemoteBaseGroup group;
	private RemoteBaseGroupNode node;
	private BaseGroupTree tree;

	RemoveRemoteBaseGroupEdit(BaseGroupTree tree, AdcPlc model, int editType, AdcRemoteBaseGroup group) {
		super(model, editType);
		this.tree = tree;
		this.group = group;
		// The node is found under the local node once, at construction, and kept so undo can
		// re-attach the same node that redo detached.
		this.node = (RemoteBaseGroupNode) BaseGroupTree.findNode(this.tree.localNode, this.group);
	}

	@Override
	final public void redo() {
		super.redo();
		((DefaultTreeModel) tree.getModel()).removeNodeFromParent(node);
		for (GroupListener gl : (ArrayList<GroupListener>) tree.listeners)
			gl.remoteGroupRemoved(group);
		this.tree.setSelectionPath(new TreePath(this.tree.localNode.getPath()));
	}

	@Override
	final public void undo() {
		super.undo();
		this.tree.moveNode(node, this.tree.localNode);
		for (GroupListener gl : (ArrayList<GroupListener>) tree.listeners)
			gl.remoteGroupSelected(group);
		this.tree.setSelectionPath(new TreePath(this.node.getPath()));
	}
}

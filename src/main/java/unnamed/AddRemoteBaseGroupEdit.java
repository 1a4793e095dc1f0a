/*
 * Undoable edit that adds a remote base group to the tree. Redo and undo each run the superclass
 * step first. Then they attach or detach one node under the tree's local node, notify every group
 * listener and move the selection.
 */
package unnamed;

import com.renlalio.common.model.plc.AdcPlc;
import com.renlalio.common.model.plc.AdcRemoteBaseGroup;

import java.util.ArrayList;

import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreePath;

final class AddRemoteBaseGroupEdit extends AddBaseGroupEdit {
	private AdcRemoteBaseGroup remoteGroup;
	private RemoteBaseGroupNode node;
	private BaseGroupTree tree;

	AddRemoteBaseGroupEdit(BaseGroupTree tree, AdcPlc model, int editType) {
		super(model, editType);
		remoteGroup = (AdcRemoteBaseGroup) group;
		this.tree = tree;
		// One node is built here and reused, so each redo re-attaches the same node that undo
		// detached.
		this.node = new RemoteBaseGroupNode(this.tree, remoteGroup);
	}

	@Override
	final public void redo() {
		super.redo();
		this.tree.moveNode(node, this.tree.localNode);
		for (GroupListener gl : (ArrayList<GroupListener>) tree.listeners)
			gl.remoteGroupSelected(remoteGroup);
		this.tree.setSelectionPath(new TreePath(this.node.getPath()));
	}

	@Override
	final public void undo() {
		super.undo();
		((DefaultTreeModel) tree.getModel()).removeNodeFromParent(node);
		for (GroupListener gl : (ArrayList<GroupListener>) tree.listeners)
			gl.remoteGroupRemoved(remoteGroup);
		this.tree.setSelectionPath(new TreePath(this.tree.localNode.getPath()));
	}
}

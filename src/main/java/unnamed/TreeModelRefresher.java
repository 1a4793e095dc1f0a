/*
 * Reacts to a configuration event by calling nodeChanged on every node of the view's tree model,
 * visited breadth first from the root, so the model's listeners hear of each node.
 */
package unnamed;

import java.util.Enumeration;

import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreeNode;

/**
 * Invoked when a configuration event occurs.
 * Every node of the tree model is reported as changed.
 */
final class TreeModelRefresher implements ConfigEventListener {

	TreeModelRefresher(TableView host) {
		owner = host;
	}

	private TableView owner;

	@Override
	public final void onEvent(SimpleEvent event) {
		assert (owner.table.getModel() instanceof DefaultTreeModel);
		// The assert only runs when assertions are enabled; this check keeps a model of another
		// type from being cast.
		if (owner.table.getModel() instanceof DefaultTreeModel) {
			DefaultTreeModel treeModel = (DefaultTreeModel) owner.table.getModel();
			assert (treeModel.getRoot() instanceof DefaultMutableTreeNode);
			Enumeration fast = ((DefaultMutableTreeNode) treeModel.getRoot()).breadthFirstEnumeration();
			while (fast.hasMoreElements()) {
				treeModel.nodeChanged((TreeNode) fast.nextElement());
			}
		}
	}

}

/*
 * Selection listener for the group tree. A newly selected node refreshes itself, and when nothing
 * is selected every registered group listener gets groupsChanged instead.
 */
package unnamed;

import java.util.ArrayList;

import javax.swing.event.TreeSelectionEvent;
import javax.swing.event.TreeSelectionListener;

final class TreeSelectionDispatcher implements TreeSelectionListener 
{
	private BaseGroupTree tree;

	TreeSelectionDispatcher(BaseGroupTree baseGroupTree)
	{
		this.tree = baseGroupTree;
	}

	@Override
	final public void valueChanged(TreeSelectionEvent evt) {
		BaseTreeNode n = (BaseTreeNode)this.tree.getLastSelectedPathComponent();
		if (n != null)
			n.refresh();
		else
			for (GroupListener gl : (ArrayList<GroupListener>) tree.listeners)
				gl.groupsChanged();
	}
}

/*
 * Hands the task picked in a tree to six task actions, each fetched through its getInstance
 * method, so every one acts on the newest selection.
 */
package unnamed;

import com.renlalio.common.model.project.AdcTask;

import javax.swing.event.TreeSelectionEvent;
import javax.swing.event.TreeSelectionListener;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreePath;

/**
 * Invoked when the tree selection changes.
 * Passes the selected task to the task actions.
 */
final class TaskTreeSelectionHandler implements TreeSelectionListener {

	TaskTreeSelectionHandler(TableView host) {
	}

	@Override
	public final void valueChanged(TreeSelectionEvent event) {
		// Stays null when the selection is empty or the node holds no AdcTask, and each action is
		// then given null.
		AdcTask selection = null;
		TreePath path = event.getNewLeadSelectionPath();
		if (path != null) {
			DefaultMutableTreeNode node = (DefaultMutableTreeNode) path.getLastPathComponent();
			Object userObj = node.getUserObject();
			if (userObj instanceof AdcTask) {
				selection = (AdcTask) userObj;
			}
			else if (userObj instanceof Integer) {
				// pass the scan option to the new task action
				NewTaskAction.getInstance().setScanOption((Integer) userObj);
			}
		}

		// A node holding an Integer sets the scan option but still passes a null task here.
		NewTaskAction.getInstance().setTask(selection);
		OpenTaskAction.getInstance().setTask(selection);
		PrintTaskAction.getInstance().setTask(selection);
		DeleteTaskAction.getInstance().setTask(selection);
		TaskPropertiesAction.getInstance().setTask(selection);
		OpenTaskWindowAction.getInstance().setTask(selection);
	}

}

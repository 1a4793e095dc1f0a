/*
 * Tree cell editor that records the task being edited in the owning TableView and refuses editing
 * when the selected node is a NonLeafTreeNode. It listens to its own editing events so that the
 * owner's table is set back to non-editable when editing stops or is cancelled.
 */
package unnamed;

import com.renlalio.common.model.project.AdcTask;

import java.awt.Component;
import java.util.EventObject;

import javax.swing.JTree;
import javax.swing.event.CellEditorListener;
import javax.swing.event.ChangeEvent;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeCellEditor;
import javax.swing.tree.DefaultTreeCellRenderer;

final class ProjectTreeCellEditor extends DefaultTreeCellEditor implements CellEditorListener {
	private TableView owner;

	public ProjectTreeCellEditor(TableView owner, JTree tree, DefaultTreeCellRenderer renderer) {
		super(tree, renderer);
		this.owner = owner;
		this.addCellEditorListener(this);
	}

	/**
	 * Casts value to DefaultMutableTreeNode. owner.selectedTask is replaced only when the node
	 * holds an AdcTask, so other nodes leave the earlier task in place.
	 */
	public final Component getTreeCellEditorComponent(JTree tree, Object value, boolean isSelected, boolean expanded, boolean leaf, int row) {
		DefaultMutableTreeNode node;
		if((node = (DefaultMutableTreeNode)value).getUserObject() instanceof AdcTask) {
			this.owner.selectedTask = (AdcTask)node.getUserObject();
		}

		return super.getTreeCellEditorComponent(tree, value, isSelected, expanded, leaf, row);
	}

	/**
	 * The decision uses the tree's last selected path component, not the node under the event. A
	 * null selection counts as editable.
	 */
	public final boolean isCellEditable(EventObject event) {
		Object selected = this.tree.getLastSelectedPathComponent();
		if(!(selected instanceof NonLeafTreeNode)) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * Cancel and stop leave the table in the same state.
	 */
	public final void editingCanceled(ChangeEvent event) {
		TableView view;
		(view = this.owner).table.setEditable(false);
	}

	public final void editingStopped(ChangeEvent event) {
		TableView view;
		(view = this.owner).table.setEditable(false);
	}
}

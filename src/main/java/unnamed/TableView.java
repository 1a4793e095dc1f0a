package unnamed;

import com.renlalio.common.model.project.AdcProject;
import com.renlalio.common.model.project.AdcTask;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.event.KeyEvent;
import java.beans.PropertyChangeListener;
import java.util.Iterator;

import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.JTree;
import javax.swing.KeyStroke;
import javax.swing.event.TreeSelectionEvent;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeCellRenderer;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreeModel;
import javax.swing.tree.TreePath;
import javax.swing.tree.TreeSelectionModel;

/**
 * Task tree of the Task Management frame: the project node holds one node per scan option
 * (Integer user object) and each of these the tasks run with that option (AdcTask user object),
 * in sequence order. Selecting a node sets the task of the task actions; a double click opens the
 * task window; tasks are renamed in place and moved by drag and drop.
 */
public final class TableView extends JPanel {

	/** Scan option values in tree order, and their labels. */
	private static final int[] SCAN_OPTIONS = { 0, 1, 2, 4, 3 };
	private static final String[] SCAN_LABELS = {
		ResourceUtil.getText("apps/uilabels/AdcEditorPanel", "EVERY_SCAN_LBL"),
		ResourceUtil.getText("apps/uilabels/AdcEditorPanel", "EVERY_SEC_LBL"),
		ResourceUtil.getText("apps/uilabels/AdcEditorPanel", "FIRST_SCAN_LBL"),
		ResourceUtil.getText("apps/uilabels/AdcEditorPanel", "WHEN_CALLED_LBL"),
		ResourceUtil.getText("apps/uilabels/AdcEditorPanel", "DISABLE_TASK_LBL") };

	/** The panel shown last; the static methods act on it. */
	private static TableView current;

	JTree table;
	AdcTask selectedTask;
	JPopupMenu taskMenu;
	JPopupMenu numberMenu;
	PropertyChangeListener plcListener = new TabStateListener(this);
	ConfigEventListener numbersListener = new TreeModelRefresher(this);
	private TaskTreeSelectionHandler selectionHandler = new TaskTreeSelectionHandler(this);

	public TableView() {
		super(new BorderLayout());
		current = this;
		table = new JTree(buildModel());
		table.setRootVisible(false);
		table.setShowsRootHandles(true);
		table.getSelectionModel().setSelectionMode(TreeSelectionModel.SINGLE_TREE_SELECTION);
		TaskCellRenderer renderer = new TaskCellRenderer();
		table.setCellRenderer(renderer);
		table.setCellEditor(new ProjectTreeCellEditor(this, table, renderer));
		table.setEditable(false);
		table.setDragEnabled(PlcManager.getStateOrIdle() != 2);
		table.setTransferHandler(new TaskTreeTransferHandler());
		table.addTreeSelectionListener(selectionHandler);
		// holds the selected node for the clipboard actions (Delete task) and refreshes them
		table.addTreeSelectionListener(new ClipboardTreeSelectionHandler());
		table.getInputMap().put(KeyStroke.getKeyStroke(KeyEvent.VK_DELETE, 0), DeleteTaskAction.class);
		table.getActionMap().put(DeleteTaskAction.class, DeleteTaskAction.getInstance());
		table.addMouseListener(new TreeMouseListener(this));
		table.addKeyListener(new TableViewEnterKeyListener(this));
		reload();

		taskMenu = new JPopupMenu();
		taskMenu.add(OpenTaskWindowAction.getInstance());
		taskMenu.add(TaskPropertiesAction.getInstance());
		taskMenu.add(PrintTaskAction.getInstance());
		taskMenu.addSeparator();
		taskMenu.add(DeleteTaskAction.getInstance());
		numberMenu = new ContextPopupMenu(this);

		add(new JScrollPane(table), BorderLayout.CENTER);

		PlcManager.addPropertyChangeListener(plcListener);
		ShowTaskNumbersAction.getInstance().addListener(numbersListener);
	}

	/**
	 * Builds the tree model from the open project's tasks. An edited task node renames its task.
	 */
	final TreeModel buildModel() {
		DefaultMutableTreeNode root = new NonLeafTreeNode(this, "");
		AdcProject project = ProjectState.getProject();
		if (project != null) {
			DefaultMutableTreeNode projectNode = new NonLeafTreeNode(this, project.getProjectName());
			root.add(projectNode);
			for (int i = 0; i < SCAN_OPTIONS.length; i++) {
				DefaultMutableTreeNode scanNode = new NonLeafTreeNode(this, Integer.valueOf(SCAN_OPTIONS[i]));
				projectNode.add(scanNode);
				for (Iterator it = project.getAllTasksOrdered().iterator(); it.hasNext();) {
					AdcTask task = (AdcTask) it.next();
					if (task.getScanOption() == SCAN_OPTIONS[i]) {
						DefaultMutableTreeNode taskNode = new DefaultMutableTreeNode(task);
						taskNode.setAllowsChildren(false);
						scanNode.add(taskNode);
					}
				}
			}
		}
		return new TaskTreeModel(root);
	}

	/**
	 * Expands every scan option node.
	 */
	final void reload() {
		for (int row = 0; row < table.getRowCount(); row++) {
			table.expandRow(row);
		}
	}

	/**
	 * Order used to find the task added last: the task with the lowest value. Task numbers grow
	 * as tasks are added, so the newest task has the lowest negated number.
	 */
	static int getOrder(AdcTask task) {
		return -task.getTaskNumber();
	}

	/**
	 * Ends a rename in progress and keeps the typed name.
	 */
	static void commitEdit() {
		if (current != null && current.table.isEditing()) {
			current.table.stopEditing();
		}
	}

	/**
	 * Passes the current selection, or none, on to the task actions.
	 */
	static void selectionChanged() {
		if (current != null) {
			TreePath path = current.table.getSelectionPath();
			current.selectionHandler.valueChanged(new TreeSelectionEvent(current.table, path, true, null, path));
		}
	}

	/**
	 * Double click: opens the window of the selected task.
	 */
	static void onDoubleClick() {
		if (current != null && current.table.getLastSelectedPathComponent() != null
				&& ((DefaultMutableTreeNode) current.table.getLastSelectedPathComponent()).getUserObject() instanceof AdcTask) {
			OpenTaskWindowAction.getInstance().fire();
		}
	}

	/** Renames the edited task instead of replacing the node's user object by the text. */
	private final class TaskTreeModel extends DefaultTreeModel {
		TaskTreeModel(DefaultMutableTreeNode root) {
			super(root);
		}

		public void valueForPathChanged(TreePath path, Object newValue) {
			Object node = ((DefaultMutableTreeNode) path.getLastPathComponent()).getUserObject();
			String name = String.valueOf(newValue).trim();
			if (node instanceof AdcTask && name.length() > 0 && !name.equals(((AdcTask) node).getTaskName())) {
				((AdcTask) node).setTaskNameUndoable(name);
			}
			nodeChanged((DefaultMutableTreeNode) path.getLastPathComponent());
		}
	}

	/** Shows scan option nodes by their label and tasks by name, with the number if chosen. */
	private static final class TaskCellRenderer extends DefaultTreeCellRenderer {
		public Component getTreeCellRendererComponent(JTree tree, Object value, boolean sel, boolean expanded,
				boolean leaf, int row, boolean hasFocus) {
			Object obj = ((DefaultMutableTreeNode) value).getUserObject();
			Object text = obj;
			if (obj instanceof Integer) {
				for (int i = 0; i < SCAN_OPTIONS.length; i++) {
					if (SCAN_OPTIONS[i] == ((Integer) obj).intValue()) {
						text = SCAN_LABELS[i];
					}
				}
			} else if (obj instanceof AdcTask) {
				AdcTask task = (AdcTask) obj;
				text = Boolean.TRUE.equals(ShowTaskNumbersAction.getInstance().getSelected())
						? task.getTaskNumber() + " - " + task.getTaskName() : task.getTaskName();
			}
			return super.getTreeCellRendererComponent(tree, text, sel, expanded, leaf, row, hasFocus);
		}
	}
}

package unnamed;

import com.renlalio.common.model.project.AdcProject;
import com.renlalio.common.model.project.AdcTask;
import com.jidesoft.docking.event.DockableFrameEvent;

import java.awt.Dimension;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.Vector;

import javax.swing.SwingUtilities;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreePath;

/**
 * TaskManagementFrame is the docking frame for task management.
 */
public final class TaskManagementFrame extends AbstractDockFrame implements RegistryChangeHandler {

    /**
     * Created lazily by getInstance. There is one frame per application.
     */
    private static TaskManagementFrame instance;

    /**
     * Panel showing the task tree; null while the frame content is released.
     */
    TableView treePanel;

    /**
     * Singleton get method.
     * 
     * @return Returns an instance of the TaskManagementFrame. If one does not
     *         exist, one will be generated.
     */
    public static synchronized TaskManagementFrame getInstance() {
        // getInstance is synchronized so that two threads cannot each create a frame.
        if (instance == null) {
            instance = new TaskManagementFrame();
        }
        return instance;
    }

    /**
     * TaskManagementFrame constructor. Performs JFrame initialization and
     * registers as listener on project changes.
     */
    private TaskManagementFrame() {
        super("Task Management", "Task Management", "Tasks");

        setInitMode(4);
        setInitSide(8);

        setPreferredSize(new Dimension(150, 150));
        setMinimumSize(new Dimension(100, 150));

        // Channel 11 carries project open/close events and channel 12 carries task changes.
        // handleChange routes on these two ids.
        ListenerRegistry.addListener(11,this);

        // Subscribe tasks frame to inject/remove itself on task window change
        ListenerRegistry.addListener(12,this);

        NewTaskAction.getInstance().addListener(new ConfigChangeListener(this));
    }

    /**
     * Listener method to actually insert the panel to the frame's content pane
     * when it is shown.
     * 
     * @param evt
     *            Frame event that occurs when the frame is shown.
     */
    @Override
    public final void dockableFrameShown(DockableFrameEvent evt) {
        // The content exists only while the frame is shown. Hiding it releases the TableView and
        // its listeners.
        rebuildContent();
    }

    /**
     * Listener method to actually remove the panel from the frame's content
     * pane when it is hidden.
     * 
     * @param evt
     *            Frame event that occurs when the frame is hidden.
     */
    @Override
    public final void dockableFrameHidden(DockableFrameEvent evt) {
        releaseContent();
    }

    /**
     * Refresh the content of this Dockable Frame when the real project state
     * changes.
     */
    @Override
    public final void handleChange(Object o, int what, Object when, Object payload) {
        // Events whose third argument is not an Integer are ignored.
        if (when instanceof Integer) {
            int m = ((Integer)when).intValue();

            // Open/close project flow
            if (what == 11) {
                switch (m) {
                case -100:
                    releaseContent();
                    break;

                case 4:
                    rebuildContent();
                    // The task is selected after the rebuild because selectLatestTask reads the
                    // treePanel that rebuildContent has just set.
                    selectLatestTask(); // select latest added task
                    break;
                }
                // Channel 11 events never reach the task refresh switch below.
                return;
            }

            // Refresh task tree flow
            if (what != 12)
                return;

            switch (m) {
            case 5:
            case 15:
            case 3:
            case -100:
            case 1:
            case 2:
            case 8:
                // Codes not listed here leave the tree untouched.
                refreshTree();
                break;
            }
        }
    }

    /**
     * Selects last task added in the tree.
     */
    public final void selectLatestTask() {
        // When a project is open, treePanel must be non-null, otherwise the tree access below
        // throws NullPointerException.
        TableView panel = treePanel;
        AdcProject project = ProjectState.getProject();
        if (project == null)
            return;

        // find latest task
        AdcTask latestTask = null;
        AdcTask task;
        Iterator it = project.getAllTasksOrdered().iterator();
        while (it.hasNext()) {
            task = (AdcTask)it.next();
            // The task with the lowest order value is kept. On a tie, the first one returned by
            // the iterator wins.
            if (latestTask == null || TableView.getOrder(task) < TableView.getOrder(latestTask))
                latestTask = task;
        }
        task = latestTask;

        TableView tree = panel;
        if (task != null) {
            // find the tree node holding the task
            DefaultMutableTreeNode selectNode = null;
            // The tree is walked depth-first and stops at the first node holding the task.
            Enumeration e = ((DefaultMutableTreeNode)tree.table.getModel().getRoot()).depthFirstEnumeration();
            DefaultMutableTreeNode curNode;
            while (e.hasMoreElements()) {
                curNode = (DefaultMutableTreeNode)e.nextElement();
                // Nodes are matched by identity, so the node must hold this very AdcTask object.
                if (curNode.getUserObject() == task) {
                    selectNode = curNode;
                    break;
                }
            }
            // select found node
            if (selectNode != null) {
                tree.table.setSelectionPath(new TreePath(selectNode.getPath()));
            }
        } else {
            // deselect all nodes
            tree.table.setSelectionPath(null);
        }

        // The selection change is reported in both branches, including when nothing is selected.
        TableView.selectionChanged();
    } // select Last Added Task

    /**
     * Rebuild the content pane of this dockable frame and add the table panel
     * to the content pane.
     */
    private void rebuildContent() {
        // The pane is cleared first, so repeated calls never stack panels. Each call builds a new
        // TableView.
        releaseContent();
        this.getContentPane().removeAll();

        treePanel = new TableView();
        this.getContentPane().add(treePanel);

        // Swing needs revalidate and repaint after the children change, or the pane keeps showing
        // the old layout.
        this.revalidate();
        this.repaint();
    }

    /**
     * Release resources associated with the content pane and empty it.
     */
    private synchronized void releaseContent() {
        // A null treePanel means the content is already released, so repeated calls do nothing.
        if (treePanel == null) {
            return;
        }

        this.getContentPane().removeAll();

        clearLastFocusedComponent();

        TableView panel = treePanel;

        // Stop listen to the model list of tasks
        PlcManager.removePropertyChangeListener(panel.plcListener);
        // Both listeners the panel registered are removed so the discarded panel stops receiving
        // updates.
        ShowTaskNumbersAction.getInstance().removeListener(panel.numbersListener);

        // null marks the released state; refreshTree and releaseContent both test for it.
        treePanel = null;

        this.revalidate();
        this.repaint();
    }

    /**
     * Does refresh if needed. Some situation checks are made here and then
     * request to refresh is called properly.
     */
    void refreshTree() {
        // Refresh only if gui is open
        if (treePanel != null) {
            // The refresh is queued on the event thread and runs later, possibly after treePanel
            // has changed again.
            SwingUtilities.invokeLater(new ModelRefreshThread(this));
        }
    }
}

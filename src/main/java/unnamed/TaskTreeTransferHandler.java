/*
 * Handles drag and drop of tasks within a task tree. buildTransferable wraps the AdcTask on the
 * dragged node, and createDropInfo turns a drop location into a TreePathLocation. canAcceptDrop
 * admits only the task flavor over scan-option or task nodes. importTransfer then either
 * repositions the task or adds a renamed copy, recording each change through undoable edits.
 * onExportDone posts a TaskUndoableEdit for the dragged task once the holder reports completion
 * and nothing is pending.
 */
package unnamed;

import com.renlalio.common.model.project.AdcProject;
import com.renlalio.common.model.project.AdcTask;

import java.awt.Point;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.awt.datatransfer.UnsupportedFlavorException;
import java.io.IOException;
import java.util.Vector;

import javax.swing.JComponent;
import javax.swing.JTree;
import javax.swing.TransferHandler;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreePath;

public final class TaskTreeTransferHandler extends ComponentTransferHandler {

    /**
     * Shared by all instances and filled once in the static block; it holds only the task flavor.
     */
    private static Vector supportedFlavors = new Vector();

    static {
        supportedFlavors.add(TaskDataFlavor.TASK_FLAVOR);
    }

    @Override
    public final boolean canAcceptDrop(JComponent comp, Transferable trans, PointDropLocation dropDesc) {
        if (dropDesc == null) return false;

        TreePathLocation loc = (TreePathLocation)dropDesc;
        DataFlavor flavors[] = trans.getTransferDataFlavors();
        boolean isSupported = false;

        for (DataFlavor f : flavors) {
            if (supportedFlavors.contains(f)) {
                isSupported = true;
                break;
            }
        }

        // drops are accepted on scan option nodes (depth 3) and task nodes (depth 4)
        return isSupported && loc.path != null && ((loc.path.getPathCount() == 3) || (loc.path.getPathCount() == 4));
    }

    @Override
    public final boolean importTransfer(JComponent comp, Transferable trans, PointDropLocation dropDesc, PointDropLocation oldLoc, StateHolder holder) {

        // The whole import works from the location passed as oldLoc, which is checked here first.
        if (!this.canAcceptDrop(comp, trans, oldLoc)) {
            return false;
        }

        TreePathLocation loc = (TreePathLocation)oldLoc;
        TreePath path = loc.path;
        AdcTask taskObj = null;

        try {
            if(!trans.isDataFlavorSupported(TaskDataFlavor.TASK_FLAVOR)) {
                return false;
            }
            else {
                taskObj = (AdcTask)trans.getTransferData(TaskDataFlavor.TASK_FLAVOR);
            }
        }
        catch (IOException e) {
            return false;
        }
        catch (UnsupportedFlavorException e) {
            return false;
        }

        JTree tree = (JTree)comp;
        DefaultTreeModel model = (DefaultTreeModel)tree.getModel();
        DefaultMutableTreeNode target = (DefaultMutableTreeNode)path.getLastPathComponent();
        Object obj = target.getUserObject();
        Integer scanOptionValue;
        int relativeSeqNum;
        // An Integer user object marks a scan-option node: the task goes in at the drop row, or
        // after the last child when the row is -1, so a node with 5 children gives 5.
        if (obj instanceof Integer) {
            scanOptionValue = (Integer)obj;

            if(loc.row == -1) {
                relativeSeqNum = model.getChildCount(path.getLastPathComponent());
            }
            else {
                relativeSeqNum = loc.row;
            }
        }
        else {
            // Dropping on a task node uses its parent's scan option and the slot right after the
            // target, so a target at index 2 gives 3.
            scanOptionValue = (Integer)((DefaultMutableTreeNode)target.getParent()).getUserObject();
            relativeSeqNum = ((DefaultMutableTreeNode)target.getParent()).getIndex(target) + 1;
        }

        // When complete, a task found by name in the project gets the new scan option and
        // sequence; one not found gets them too and is added as a new task.
        if (holder.isComplete()) {
            AdcTask task;

            if((task = ProjectState.getProject().findTask(taskObj.getTaskName())) != null) {
                task.setScanOptionAndSeqUndoable(scanOptionValue, relativeSeqNum);
            }
            else {
                taskObj.setScanOptionAndSeqUndoable(scanOptionValue, relativeSeqNum);
                dispatchTask(taskObj);
            }
        }
        else {
            System.out.println(" Task: " + taskObj.getTaskName() + " from (" + taskObj.getScanOption() + "," + taskObj.getTaskSeqNum() + ")" + " to (" + scanOptionValue + "," + relativeSeqNum + ")");
            // Otherwise a clone with its task number cleared is added, so the source task keeps
            // its place.
            taskObj = taskObj.clone();
            taskObj.clearTaskNumber();
            AdcProject project = ProjectState.getProject();
            String task1 = taskObj.getTaskName();
            String task2 = taskObj.getTaskName();

            // make the copied task name unique within the project
            int suffix = 1;
            while(project.findTask(task2) != null) {
                // If "Main" and "Main_1" both exist the copy becomes "Main_2"; the suffix is
                // always appended to the base name, never to an earlier attempt.
                task2 = task1 + "_" + suffix++;
            }

            taskObj.setTaskName(task2);
            taskObj.setScanOption(scanOptionValue);
            taskObj.setRelativeTaskSeqNum(relativeSeqNum);
            dispatchTask(taskObj);
        }

        return true;
    }

    private static void dispatchTask(AdcTask task) {
        NewTaskEdit tskue = new NewTaskEdit(task, ProjectState.getTaskIndex(), task.getTaskType());

        // The edit is posted for undo only if apply reports success, so a failed add leaves no
        // undo entry.
        if (tskue.apply()) {
            UndoRedoManager.postEdit(tskue);
        }
    }

    @Override
    public final int getSourceActions(JComponent c) {
        return TransferHandler.COPY_OR_MOVE;
    }

    @Override
    protected final Transferable buildTransferable(JComponent c, PointDropLocation dropDesc) {
        TaskTransferable taskTrans = null;

        // Returns null unless the component is a JTree and the location ends on a node holding an
        // AdcTask.
        if(c instanceof JTree && dropDesc != null) {
            TreePathLocation loc = (TreePathLocation)dropDesc;
            TreePath path = loc.path;
            DefaultMutableTreeNode node = null;
            Object taskObj = null;

            if(path != null) {
                node = (DefaultMutableTreeNode)path.getLastPathComponent();
            }

            if(node != null) {
                taskObj = node.getUserObject();
            }

            if(taskObj instanceof AdcTask) {
                taskTrans = new TaskTransferable((AdcTask)taskObj);
            }
        }

        return taskTrans;
    }

    @Override
    protected final void onExportDone(JComponent source, Transferable transferable, PointDropLocation dropDesc, StateHolder bitMask) {
        if (bitMask.isComplete() && !bitMask.pending && transferable.isDataFlavorSupported(TaskDataFlavor.TASK_FLAVOR)) {
            TreePathLocation loc = (TreePathLocation)dropDesc;
            // Reads the task from the node at the given location, then looks it up again by name
            // to find its index in the project task list.
            DefaultMutableTreeNode node = (DefaultMutableTreeNode)loc.path.getLastPathComponent();
            AdcTask task = (AdcTask)node.getUserObject();
            String taskName = task.getTaskName();
            AdcProject project = ProjectState.getProject();
            AdcTask taskCheck = project.findTask(taskName);
            TaskUndoableEdit tue = new TaskUndoableEdit(taskCheck, project.getTasks().indexOf(taskCheck), taskCheck.getTaskType());
            if(tue.apply()) {
                UndoRedoManager.postEdit(tue);
            }
        }
    }

    @Override
    protected final PointDropLocation createDropInfo(JComponent target, TransferHandler.DropLocation loc) {
        JTree tree = (JTree)target;
        TreePath path;
        Point point;
        PointDropLocation result = null;

        if(loc instanceof JTree.DropLocation) {
            JTree.DropLocation dropInfo = (JTree.DropLocation)loc;
            // A JTree drop supplies its child index as the row; the other branches use -1, which
            // importTransfer reads as appending at the end.
            result = new TreePathLocation(this, dropInfo.getDropPoint(), dropInfo.getPath(), dropInfo.getChildIndex());
        }
        else {
            path = tree.getSelectionPath();

            // With no drop location the selected path is used; with nothing selected the result
            // stays null and canAcceptDrop rejects it.
            if(loc == null) {
                if(path != null) {
                    result = new TreePathLocation(this, tree.getPathBounds(path).getLocation(), path, -1);
                }
            }
            else {
                point = loc.getDropPoint();
                path = tree.getPathForLocation(point.x, point.y);
                result = new TreePathLocation(this, point, path, -1);
            }
        }

        return result;
    }
}

/*
 * Reverses and reapplies the deletion of a task or sub-task from the current project. Undo puts
 * the saved task back near its old index, unless a task of that name already exists, then makes it
 * current, restores its rung elements and dispatches a notification. Redo removes the task again,
 * clears its rung state and makes the first remaining task current. kind selects the list (0 for
 * tasks, 1 for sub-tasks), and bound, 12 or 16, is the code passed with each dispatch.
 */
package unnamed;

import com.renlalio.common.model.project.AdcProject;
import com.renlalio.common.model.project.AdcTask;

import java.util.List;
import java.util.Vector;

import javax.swing.undo.CannotRedoException;
import javax.swing.undo.CannotUndoException;

/**
 * General Undo Edit to undo tasks & sub-tasks
 */
public final class TaskUndoableEdit extends UndoableProjectEdit
{

    private AdcTask task;
    private int index;
    /**
     * For a kind other than 0 or 1, bound stays 0 and getTasksOf returns a new empty Vector.
     */
    private int kind;
    private int bound;

    public TaskUndoableEdit( AdcTask task, int indexInProject, int kindOfTask )
    {
        this.task = task;
        this.index = indexInProject;
        this.kind = kindOfTask;
        // kind 0: task, kind 1: sub-task
        switch ( kind )
        {
            case 0:
            {
                bound = 12;
                break;
            }
            case 1:
            {
                bound = 16;
                break;
            }
        }
    }

    private static Vector getTasksOf( AdcProject project,
                                      int kind )
    {
        Vector tasks = new Vector();
        switch ( kind )
        {
            case 0:
            tasks = project.getTasks();
            break;
            case 1:
            tasks = project.getSubtasks();
            break;
        }

        return tasks;
    }

    public final void undo()
    {
        boolean existsInProject = false;
        AdcProject pro = ProjectState.getProject();
        // Find AdcTask in Project
        switch ( kind )
        {
            case 0:
            {
                // Presence is checked by task name, so a different task with the same name also
                // blocks the undo.
                if ( pro.findTask( task.getTaskName() ) != null )
                {
                    existsInProject = true;
                }
                break;
            }
            case 1:
            {
                if ( pro.findSubtask( task.getTaskName() ) != null )
                {
                    existsInProject = true;
                }
                break;
            }
        }
        if ( !existsInProject )
        {
            // Drive flags are marked before the insertion and cleared in the catch block if any
            // later step throws.
            RungUtils.markDriveFlags( task.getProgram().getRungs() );
            Vector tasks = getTasksOf( pro, kind );

            tasks.ensureCapacity( tasks.size() + 1 );
            // An empty list always receives the task at 0. Otherwise the saved index is used, and
            // an index past the end appends: with index 5 and three tasks, the task goes to
            // position 3.
            int indexIn = 0;
            if ( tasks.size() > 0 )
            {
                indexIn = this.index;
            }
            try
            {
                if ( indexIn >= tasks.size() )
                {
                    tasks.add( task );
                }
                else
                {
                    tasks.add( indexIn, task );
                }
                ProjectState.setCurrentTask( task );
                RungUtils.applyElements( task.getProgram().getRungs() );
                // Undo dispatches 3 and redo dispatches -100 with the same bound, after the list
                // and current task have been updated.
                ListenerRegistry.dispatchOnEdt( this.task, bound, Integer.valueOf( 3 ) );
                super.undo();
            }
            catch ( Exception ex )
            {
                RungUtils.clearDriveFlags( task.getProgram().getRungs() );
                AppLogger.logError( ex );
                throw new CannotUndoException();
            }

        }
        else
        {
            // if task is already in project, then we can't undo
            throw new CannotUndoException();
        }
    }

    public final void redo()
    {
        AdcProject pro = ProjectState.getProject();
        AdcTask newCurrentTask = null;
        // The list is fetched before the removal, and its first element is read after it.
        List tasks = getTasksOf( pro, kind );
        // Removal goes through removeTask for either kind; when it returns false, nothing is
        // changed and CannotRedoException is thrown.
        boolean removed = pro.removeTask( task );
        if ( removed )
        {
            // The removed task is made current while its rung flags and elements are cleared. It
            // is then replaced by the first listed task, or by null if none remain.
            ProjectState.setCurrentTask( task );
            RungUtils.clearDriveFlags( task.getProgram().getRungs() );
            RungUtils.clearElements( task.getProgram().getRungs() );
            // set the current task to the first in the list
            if ( tasks.size() > 0 )
            {
                newCurrentTask = (AdcTask)tasks.get( 0 );
            }
            ProjectState.setCurrentTask( newCurrentTask );
            ListenerRegistry.dispatchOnEdt( this.task, bound, Integer.valueOf( -100 ) );
            super.redo();
        }
        else
        {
            throw new CannotRedoException();
        }
    }

    public final String getPresentationName()
    {
        // The DELETE_TASK text is filled in with the task's name.
        return ResourceUtil.getText( "apps/uilabels/AdcUndoEdits", "DELETE_TASK", task.getTaskName() );
    }
}

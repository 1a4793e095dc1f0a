package unnamed;

import com.renlalio.common.model.project.AdcProject;

/**
 * This listener opens the task of the active task editor in a new window of the desktop pane.
 * If there are no tasks, a new one is created.
 */
final class RunTaskListener implements ConfigEventListener
{
    /** the desktop to open the task in */
    private TaskDesktopPane view;
    
    /**
     * Create a listener that is used to run a task.
     * 
     * @param view the desktop pane the task will run it.
     */
    RunTaskListener(TaskDesktopPane view) 
    { 
        this.view = view;
    }
    
    /**
     * Invoke to see if a task is available to run.
     * 
     * @param evt the event executed
     */
    @Override
    public final void onEvent(SimpleEvent evt)
    {
        // if there are no tasks then create one
        TaskDesktopPane tDesk = view;
        AdcProject project = ProjectState.getProject();
        // The project must not be null. With no tasks a default one is created, and nothing is
        // shown in this call.
        boolean noTasks = project.getTasks().isEmpty();
        if (noTasks)
        {
            project.addDefaultTask();
            return;
        }
        
        // a task exists and requires running
        TaskEditorPanel taskEditor = TaskEditorPanel.getActive();
        // With no active editor the task manager picks the latest task. Either way the desktop
        // opens the task in a new window.
        if (taskEditor == null)
        {
            // no task editor is active, let the task manager select a task
            TaskManagementFrame taskMgr = TaskManagementFrame.getInstance();
            taskMgr.selectLatestTask();
            tDesk.openWindow(OpenTaskWindowAction.getInstance().getTask());
        } else
        {
            // the task editor panel is opened, pass control to desktop to run it
            tDesk.openWindow(TaskEditorPanel.getActive().getTask());
        }
    }
}

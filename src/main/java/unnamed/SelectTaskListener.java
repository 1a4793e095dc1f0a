package unnamed;

import com.renlalio.common.model.project.AdcTask;

/**
 * This listener shows the task of the open task window action in the desktop pane.
 */
final class SelectTaskListener implements ConfigEventListener
{
    /** the desktop to open the task in */
    private TaskDesktopPane view;
    
    /**
     * Create a listener that is used to show the selected task.
     * 
     * @param view the desktop pane the task will be shown in.
     */
    SelectTaskListener(TaskDesktopPane view) 
    { 
        this.view = view;
    }
    
    /**
     * Invoke to open the selected task.
     * 
     * @param evt the event executed
     */
    @Override
    public final void onEvent(SimpleEvent evt)
    {
        TaskDesktopPane desk = view;
        OpenTaskWindowAction tAction = OpenTaskWindowAction.getInstance();
        AdcTask selTask = tAction.getTask();
        // Shows whatever task the open-window action holds, passed on unchanged; the event is not
        // read.
        desk.showTask(selTask);
    }
}

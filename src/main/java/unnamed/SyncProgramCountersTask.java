package unnamed;

import com.renlalio.common.model.project.AdcTask;

import javax.swing.JInternalFrame;

/**
 * This task is used to synchronize the program counter against every task editor panel.
 */
final class SyncProgramCountersTask implements Runnable
{
    /** the desktop that is running the task */
    private TaskDesktopPane desktop;
    
    /**
     * Sync the program counter for all tasks.
     * 
     * @param desktop the desktop running the tasks
     */
    SyncProgramCountersTask(TaskDesktopPane desktop)
    {
        this.desktop = desktop;
    }
    
    /** {@inheritDoc} */
    @Override
    public final void run()
    {
        // move every editor to the program counter of its task
        JInternalFrame[] framesOpen = desktop.getAllFrames();
        for (JInternalFrame frame : framesOpen)
        {
            // Every internal frame on this desktop must be a TaskFrame; any other type throws
            // ClassCastException.
            TaskFrame taskFrame = (TaskFrame)frame;
            TaskEditorPanel editor = taskFrame.editor;
            AdcTask task = editor.getTask();
            int pc = task.getProgramCounter();
            // Moves each editor to the line given by its task's program counter.
            editor.setCurrentLine(pc);
        }
    }
}

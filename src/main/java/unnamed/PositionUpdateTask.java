package unnamed;

/**
 * This task is invoked to set the frame position
 */
final class PositionUpdateTask implements Runnable
{
    /** destination of position setting */
    private TaskFrame frame;
    
    /** the value of the position to set */
    private Object position;
    
    /**
     * Update the task's position.
     * 
     * @param desktop the desktop
     * @param position the task's position
     * @param frame the task frame whose position is being set
     */
    PositionUpdateTask(TaskDesktopPane desktop, Object position, TaskFrame frame)
    {
        // The desktop argument is not kept.
        this.position = position;
        this.frame = frame;
    }
    
    /** {@inheritDoc} */
    @Override
    public final void run()
    {
        // Only an int array of length 2 or more scrolls the editor; anything else is ignored.
        // Extra entries are unused, e.g. {10, 20, 5} scrolls to 10, 20.
        if (position instanceof int[])
        {
            if (((int[])position).length >= 2)
            {
                int x = ((int[])position)[0];
                int y = ((int[])position)[1];
                frame.editor.scrollTo(x, y);
            }
        }
    }
}

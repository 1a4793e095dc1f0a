package unnamed;

import javax.swing.JInternalFrame;

/**
 * This task closes and disposes all task frames currently bound to this pane.
 */
final class CloseAllFramesTask implements Runnable
{
    /** the desktop containing the frames */
    private TaskDesktopPane desktop;
    
    /**
     * Perform the close all of task frames.
     * 
     * @param desktop the desktop to close/dispose frames from
     */
    CloseAllFramesTask(TaskDesktopPane desktop)
    {
        this.desktop = desktop;
    }
    
    /** {@inheritDoc} */
    @Override
    public final void run()
    {
        JInternalFrame[] framesOpen = desktop.getAllFrames();
        for (JInternalFrame frame : framesOpen)
        {
            // Each frame is disposed before removeAll clears the desktop's children. The repaint
            // then clears what was drawn.
            frame.dispose();
        }
        desktop.removeAll();
        desktop.repaint();
    }
}

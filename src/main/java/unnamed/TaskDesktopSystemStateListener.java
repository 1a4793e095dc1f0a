package unnamed;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

/**
 * This class is an event listener that will update the display attributes of all the
 * panes opened inside the desktop.
 */
final class TaskDesktopSystemStateListener implements PropertyChangeListener
{
    /** the component that is being attached to the event */
    private TaskDesktopPane view;
    
    /**
     * Create a handler that modifies the properties of the paned task frames.
     * 
     * @param view the desktop pane the handler modifies
     */
    TaskDesktopSystemStateListener(TaskDesktopPane view) 
    { 
        this.view = view;
    }
    
    /** {@inheritDoc} */
    @Override
    public final void propertyChange(PropertyChangeEvent evt)
    {
        // Any property change refreshes every frame, whichever property fired.
        view.refreshFrames();
    }
}

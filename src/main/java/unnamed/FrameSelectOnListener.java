package unnamed;

/**
 * This class is an event listener that will select the frame.
 */
final class FrameSelectOnListener implements ConfigEventListener
{
    /** the component that is being attached to the event */
    private TaskDesktopPane view;
    
    /**
     * Create a handler that modifies the properties of the paned task frames.
     * 
     * @param view the desktop pane the handler modifies
     */
    FrameSelectOnListener(TaskDesktopPane view) 
    { 
        this.view = view;
    }
    
    /**
     * A configuration event has been fired. Select the frame.
     * 
     * @param evt the event that occurred
     */
    @Override
    public final void onEvent(SimpleEvent evt)
    {
        // Any configuration event selects the frame. The event itself is not inspected.
        view.selectFrame(true);
    }
}

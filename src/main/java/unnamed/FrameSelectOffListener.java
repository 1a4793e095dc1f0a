package unnamed;

/**
 * This class is an event listener that will deselect the frame.
 */
final class FrameSelectOffListener implements ConfigEventListener
{
    /** the component that is being attached to the event */
    private TaskDesktopPane view;
    
    /**
     * Create a handler that modifies the properties of the paned task frames.
     * 
     * @param view the desktop pane the handler modifies
     */
    FrameSelectOffListener(TaskDesktopPane view) 
    { 
        this.view = view;
    }
    
    /**
     * A configuration event has been fired. Deselect the frame.
     * 
     * @param evt the event that occurred
     */
    @Override
    public final void onEvent(SimpleEvent evt)
    {
        // Any configuration event deselects the frame. The event itself is not inspected.
        view.selectFrame(false);
    }
}

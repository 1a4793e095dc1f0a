package unnamed;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

/**
 * The state change listener.
 */
final class ScanControllerStateListener implements PropertyChangeListener
{
    /**
     * The controller is set once at construction and receives every "State" change.
     */
    private ScanController owner = null;

    /**
     * Creates the listener for given controller.
     * 
     * @param controller the scan controller
     */
    ScanControllerStateListener(ScanController controller)
    {
        owner = controller;
    }

    /**
     * Called when state changed.
     * 
     * @param e the property change event
     */
    @Override
    public final void propertyChange(PropertyChangeEvent e)
    {
        // Other property names are ignored. For "State" events, the new value must be an Integer
        // or the cast throws.
        if(e.getPropertyName().equals("State"))
        {
            owner.startThread((Integer)e.getNewValue());
        }
    }
}

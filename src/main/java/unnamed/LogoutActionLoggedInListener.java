package unnamed;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

/**
 * this is the property listener, which will set the 
 * enabled state of the action. 
 */
final class LogoutActionLoggedInListener implements PropertyChangeListener
{
    private LogoutAction pAction;
    
    /**
     * Creates the listener and stores the action to be 
     * enabled when property event occurs.
     */
    LogoutActionLoggedInListener(LogoutAction paction)
    {   super();
        this.pAction = paction;
    }
    
    @Override
    public final void propertyChange(PropertyChangeEvent e)
    {
        // Enabled only while online and the new value is TRUE. The new value must be a Boolean;
        // null throws NullPointerException.
        pAction.setEnabled(
                SystemState.isOnline() &&
                 ((Boolean) e.getNewValue()).booleanValue());
    }
}

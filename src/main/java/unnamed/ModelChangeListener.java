package unnamed;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.swing.SwingUtilities;

/**
 * Property listener that schedules an enabled state update of the action
 * on the event dispatch thread.
 */
 final class ModelChangeListener implements PropertyChangeListener
{
        final LogoutAction action;
        
        ModelChangeListener(LogoutAction m)
        {
            super();
            this.action = m;
        }
        
		/**
		 * @see PropertyChangeListener#propertyChange(PropertyChangeEvent)
		 */
        @Override
        public final void propertyChange(PropertyChangeEvent evt)
        {
            // The enabled-state update is queued for the event dispatch thread instead of running
            // on the thread that fired the change. The event itself is not passed on.
            SwingUtilities.invokeLater
            (  
            		new LogoutEnableStateUpdater(this)
            );
        }
    }

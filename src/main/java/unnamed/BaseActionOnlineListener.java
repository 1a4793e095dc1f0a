package unnamed;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

/**
 * Passes the online state on to an action
 */
final class BaseActionOnlineListener implements PropertyChangeListener {
	
	/**
	 * The action whose availability depends on this listener
	 */
	private BaseAction owner = null;
	
	/**
	 * Constructs a new listener for the specified action
	 */
	BaseActionOnlineListener(BaseAction owner) {
		this.owner = owner;
	}

	
	/**
	 * Stores the online state and updates the availability of the action
	 */
	@Override
	public final void propertyChange(PropertyChangeEvent evt) {
		if (evt.getPropertyName().equals("Online")) {
			// The new value must be a non-null Boolean, or the unboxing throws. The online state
			// is stored in the licensed field before availability is recomputed.
			Boolean newValue = (Boolean)evt.getNewValue();
			owner.licensed = newValue.booleanValue();
			owner.refreshEnabled();
		}
	}


}

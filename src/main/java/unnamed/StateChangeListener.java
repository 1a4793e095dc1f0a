package unnamed;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

/**
 * Listens for changes in the connection to the PLC
 */
final class StateChangeListener implements PropertyChangeListener {

	
	/**
	 * The action whose status depends on the state
	 * of the connection to the PLC
	 */
	private BaseAction owner = null;
	
	
	/**
	 * Constructs a new listener for the specified action
	 */
	StateChangeListener(BaseAction owner) {
		this.owner = owner;
	}
	
	
	/**
	 * Whenever a state change occurs, the availability of the 
	 * buttons and menu items should be updated
	 */
	@Override
	public final void propertyChange(PropertyChangeEvent e) {
		// Other property names are ignored.
		if (e.getPropertyName().equals("State")) {
			// The new value must be a non-null Integer, or this throws. Only state 2 sets
			// platformMatch.
			Integer newValue = (Integer)e.getNewValue();
			owner.platformMatch = (newValue.intValue() == 2);
			owner.refreshEnabled();
		}
	}
	

}

package unnamed;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

/**
 * Prints the online state of the PLC connection
 */
final class OnlineStatusLogger implements PropertyChangeListener {

	/**
	 * The action this listener was created for
	 */
	private BaseAction owner = null;
	
	/**
	 * Constructs a new listener for the specified action
	 */
	OnlineStatusLogger(BaseAction owner) {
		this.owner = owner;
	}
	
	/**
	 * Prints "Online" or "Offline" when the online state changes
	 */
	@Override
	public final void propertyChange(PropertyChangeEvent e) {
		if (e.getPropertyName().equals("Online")) {
			// Any value other than Boolean.TRUE prints "Offline"; a null new value throws
			// NullPointerException.
			if (e.getNewValue().equals(Boolean.TRUE)) {
				System.out.println("Online");
			}
			else {
				System.out.println("Offline");
			}
		}
	}

}

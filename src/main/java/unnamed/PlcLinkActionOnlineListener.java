/*
 * Reacts to "Online" property changes by enabling the target action only when the new value equals
 * Boolean.TRUE. A false value, or any other non-TRUE value, disables it.
 */
package unnamed;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

/**
* Enables the target action while the system is online.
*/
final class PlcLinkActionOnlineListener implements PropertyChangeListener {
	
	private PlcLinkAction target;
	
	PlcLinkActionOnlineListener(PlcLinkAction target) {
		this.target = target;
	}

	@Override
	public final void propertyChange(PropertyChangeEvent evt) {
		// Changes to any other property name are ignored.
		if (evt.getPropertyName().equals("Online"))
			target.setEnabled(evt.getNewValue().equals(Boolean.TRUE));
	}
}

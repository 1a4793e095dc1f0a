/*
 * Keeps the login action's enabled state in step with a boolean property: enabled only while login
 * is required, the system is online and the event's new value is false.
 */
package unnamed;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

final class AutoModeEnabler implements PropertyChangeListener {
	private LoginAction control;
	
	AutoModeEnabler(LoginAction control) {
		this.control = control;
	}
	
	@Override
	public final void propertyChange(PropertyChangeEvent e) {
		if (LoginManager.getInstance().isLoginRequired()) {
			this.control.setEnabled(
						(SystemState.isOnline() == true) && ((Boolean)e.getNewValue()).booleanValue() == false);
		} else {
			this.control.setEnabled(false);
		}
	}
}

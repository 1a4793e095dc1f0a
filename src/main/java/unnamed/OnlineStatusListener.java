/*
 * Reacts only to the "Online" property: a true new value refreshes the login manager's permissions
 * and a false one logs out.
 */
package unnamed;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

final class OnlineStatusListener implements PropertyChangeListener {

    private LoginManager controller;


    OnlineStatusListener(LoginManager controller) {
        this.controller = controller;
    }

    @Override
    public final void propertyChange(PropertyChangeEvent event) {
        if ("Online".equals(event.getPropertyName())) {
            // The new value must be a non-null Boolean, or the cast or unboxing throws.
            Boolean newState = (Boolean)event.getNewValue();

            if (newState.booleanValue()) {
                this.controller.updatePermissions();
            } else {
                this.controller.logout();
            }
        }
    }
}

/*
 * Keeps a RebootPlcAction enabled only while the new value of the "Online" property is
 * Boolean.TRUE.
 */
package unnamed;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

final class RebootActionOnlineListener
implements PropertyChangeListener {
    private RebootPlcAction action;

    RebootActionOnlineListener(RebootPlcAction rebootPlcAction) {
        this.action = rebootPlcAction;
    }

    @Override
    public final void propertyChange(PropertyChangeEvent propertyChangeEvent) {
        if (propertyChangeEvent.getPropertyName().equals("Online")) {
            // Any new value other than Boolean.TRUE disables the action, and a null new value
            // throws NullPointerException here.
            this.action.setEnabled(propertyChangeEvent.getNewValue().equals(Boolean.TRUE));
        }
    }
}

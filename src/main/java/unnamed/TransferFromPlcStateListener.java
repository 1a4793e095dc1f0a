/*
 * Watches the State property, copies its new value into the action's mode field as an Integer and
 * refreshes the enabled state; other property names leave the action unchanged.
 */
package unnamed;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

/** Class to run on state change */

final class TransferFromPlcStateListener implements PropertyChangeListener {
    private TransferFromPlcAction target;

    TransferFromPlcStateListener(TransferFromPlcAction action) {
        this.target = action;
    }

    /** Called on state changes */

    @Override
    public final void propertyChange(PropertyChangeEvent event) {
        if (event.getPropertyName().equals("State")) {
            // The cast throws ClassCastException if the new value is not an Integer.
            this.target.mode = (Integer) event.getNewValue();
            this.target.updateEnabled();
        }
    }
}

/*
 * Watches the Online property, stores whether its new value equals Boolean.TRUE into
 * transferAllowed and refreshes the action; other property names change nothing.
 */
package unnamed;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

/** Class to run on online status changes */

final class OnlineChangeListener implements PropertyChangeListener {
    private TransferFromPlcAction target;

    OnlineChangeListener(TransferFromPlcAction action) {
        this.target = action;
    }

    /** Called on online status changes */

    @Override
    public final void propertyChange(PropertyChangeEvent event) {
        if (event.getPropertyName().equals("Online")) {
            this.target.transferAllowed = event.getNewValue().equals(Boolean.TRUE);
            this.target.updateEnabled();
        }
    }
}

/*
 * Recomputes the action's enabled state on every property change it receives, whatever the
 * property name.
 */
package unnamed;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

/** Refreshes the action's enabled state on any property change. */

final class RefreshOnChangeListener implements PropertyChangeListener {
    private TransferFromPlcAction target;

    RefreshOnChangeListener(TransferFromPlcAction action) {
        this.target = action;
    }

    @Override
    public final void propertyChange(PropertyChangeEvent event) {
        this.target.updateEnabled();
    }
}

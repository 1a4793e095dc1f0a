package unnamed;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

/** Refreshes the transfer action's enabled state on any property change. */

final class TransferProjectPermissionListener implements PropertyChangeListener {
    private TransferProjectAction target;

    TransferProjectPermissionListener(TransferProjectAction action) {
        this.target = action;
    }

    @Override
    public final void propertyChange(PropertyChangeEvent event) {
        this.target.updateEnabledState();
    }
}

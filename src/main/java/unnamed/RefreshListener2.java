package unnamed;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

/** Refreshes the transfer action's enabled state on any property change. */

final class RefreshListener2 implements PropertyChangeListener {
    private TransferProjectAction target;

    RefreshListener2(TransferProjectAction action) {
        this.target = action;
    }

    @Override
    public final void propertyChange(PropertyChangeEvent event) {
        this.target.updateEnabledState();
    }
}

package unnamed;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

/**
 * Allows or disables the target action whenever the observed property
 * changes, depending on the PLC state.
 *
 */
public final class UndoActionPlcStateListener implements PropertyChangeListener {
    private UndoAction target = null;

    public UndoActionPlcStateListener(UndoAction target) {
        this.target = target;
    }

    public final void propertyChange(PropertyChangeEvent event) {
        // Any property change re-evaluates this. While the PLC state is 2 the action is disallowed
        // and disabled; otherwise the manager refreshes it.
        this.target.enabled = PlcManager.getStateOrIdle() != 2;
        if (this.target.enabled)
            UndoRedoManager.refreshActions();
        else
            this.target.setEnabled(false);
    }
}

/*
 * Removes the given property listener from the system state when the observed window has closed,
 * so the listener does not outlive the dialog.
 */
package unnamed;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.beans.PropertyChangeListener;

final class WindowCloseListener extends WindowAdapter {

    private PropertyChangeListener propertyListener;
    WindowCloseListener(ModuleTagDialog pgmTable, PropertyChangeListener listener) {
        this.propertyListener = listener;
    }

    @Override
    public final void windowClosed(WindowEvent e) {
        SystemState.removeListener(propertyListener);
    }
}

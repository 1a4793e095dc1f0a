/*
 * Modal dialog that keeps a property change listener and detaches it from SystemState when the
 * dialog is disposed.
 */
package unnamed;

import java.awt.Window;
import java.beans.PropertyChangeListener;

final class ListenerDialog extends BaseDialog {
    private PropertyChangeListener listener;

    ListenerDialog(ScanTimeAction ScanTimeaction, Window window, String s, boolean flag, PropertyChangeListener propertychangelistener) {
        super(window, s, true);
        listener = propertychangelistener;
    }

    public final void dispose() {
        super.dispose();
        // The window is released first; then the listener given at construction is removed.
        SystemState.removeListener(listener);
    }
}

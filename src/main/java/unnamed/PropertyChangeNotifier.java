package unnamed;

import java.beans.PropertyChangeListener;

import javax.swing.SwingUtilities;

/**
 * One property change for one listener. run() delivers it at once on the event thread, and hands
 * it to the event thread from any other: that caller holds SystemState's listener lock, which the
 * event thread may be waiting for (setMode there) while a listener waits for the event thread.
 */
final class PropertyChangeNotifier implements Runnable {

    final PropertyChangeListener listener;
    final Object source;
    final String propertyName;
    final Object oldValue;
    final Object newValue;

    PropertyChangeNotifier(SystemState owner, PropertyChangeListener listener, Object source,
            String propertyName, Object oldValue, Object newValue) {
        this.listener = listener;
        this.source = source;
        this.propertyName = propertyName;
        this.oldValue = oldValue;
        this.newValue = newValue;
    }

    @Override
    public final void run() {
        if (SwingUtilities.isEventDispatchThread()) {
            new PropertyChangeFirer(this).run();
        } else {
            SwingUtilities.invokeLater(new PropertyChangeFirer(this));
        }
    }
}

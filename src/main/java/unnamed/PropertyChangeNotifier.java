package unnamed;

import java.beans.PropertyChangeListener;

/**
 * One property change for one listener. run() delivers it at once, on the calling thread.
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
        new PropertyChangeFirer(this).run();
    }
}

/*
 * Runnable that, when run, builds a PropertyChangeEvent from the target's current source, name and
 * old and new values and passes it to the target's listener.
 */
package unnamed;

import java.beans.PropertyChangeEvent;

final class PropertyChangeFirer implements Runnable {

    private PropertyChangeNotifier target;


    PropertyChangeFirer(PropertyChangeNotifier target) {
        this.target = target;
    }

    @Override
    public final void run() {
        this.target.listener.propertyChange(new PropertyChangeEvent(this.target.source, this.target.propertyName, this.target.oldValue, this.target.newValue));
    }
}

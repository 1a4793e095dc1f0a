/*
 * Specializes WeakPropertyListener for a Swing Action source: detachSource casts the source to
 * Action and removes this listener from that Action's property-change listeners.
 */
package unnamed;

import java.beans.PropertyChangeListener;

import javax.swing.Action;

public final class ActionPropertyListener extends WeakPropertyListener {

    public ActionPropertyListener(Action action, PropertyChangeListener propertychangelistener) {
        super(action, propertychangelistener);
    }

    @Override
    protected final void detachSource(Object obj) {
        ((Action) obj).removePropertyChangeListener(this);
    }
}

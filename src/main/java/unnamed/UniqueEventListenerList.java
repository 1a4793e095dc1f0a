package unnamed;

import java.util.EventListener;

import javax.swing.event.EventListenerList;

/**
* This class extends javax.swing.event.EventListenerList.
* It adds functionality that prohibits duplicate listeners.
* If the add method is used to register a listener that is already registered,
* then this class silently ignores the request.
*/
public final class UniqueEventListenerList extends EventListenerList {
/**
 * Returns true if the specified EventListener already exists within the
 * list with type t.
 *
 * @param t the type of the listener
 * @param listener the listener
 * @throws IllegalArgumentException if the listener is not of type t
 */
    private synchronized boolean hasListener(Class t, EventListener listener) {
        // A null listener reports false and is passed to the base add, which ignores null.
        if (listener != null) {
            if (t.isInstance(listener)) {
                // List is structured by type followed by listener pairs
                // search in reverse since most recent listeners are at
                // the end of the list
                for (int i = listenerList.length-2; i>=0; i-=2) {
                    // Uses equals rather than identity, so two equal listener objects count as
                    // duplicates.
                    if ((listenerList[i]==t) && listenerList[i+1].equals(listener)) {
                        return true;
                    }
                }
            }
            else {
                // A type mismatch throws, and add propagates it before anything is added.
                throw new IllegalArgumentException("Listener " + listener + " is not of type " + t);
            }
        }
        return false;
    }

/**
 * Adds a listener to this list, unless the listener is already in the
 * list with the same type.
 * @param t the listener's type
 * @param listener the listener
 */
    public final synchronized void add(Class t, EventListener listener) {
        // The check and the add run under the same lock, so concurrent adds of one listener can't
        // both pass.
        if (!hasListener(t, listener)) {
            super.add(t, listener);
        }
    }
}

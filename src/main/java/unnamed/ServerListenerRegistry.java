/*
 * Keeps, per server id, a Vector of listener callbacks in a Hashtable, with every public method
 * synchronized on the registry. getListeners hands out a copy of a list, while add and remove
 * change the stored one. run spins until its thread is interrupted, then drops the references it
 * holds.
 */
package unnamed;

import java.util.Hashtable;
import java.util.Vector;

/**
 * The handling of the listeners.
 */
public class ServerListenerRegistry
        implements Runnable {

    private Thread thread = null;

    private Hashtable listeners = null;

    TagPortCache context = null;

    /**
     * Create the ServerListenerRegistry.
     */

    protected ServerListenerRegistry() {
        listeners = new Hashtable();
    }

    /**
     * Waits until the current thread is interrupted, then releases all references.
     */
    @Override
    public void run() {
        // Wait for interrupt...
       while (!Thread.interrupted());
       context = null;
       listeners = null;
       thread = null;
    }

    synchronized public final Vector getListeners(String serverId) {
        Vector serverListeners = null;

        if ((serverListeners = (Vector)listeners.get(serverId)) != null) {
            // A copy, so callers can walk it outside the lock while others add or remove; an
            // unknown id gives null, not an empty Vector.
            return new Vector(serverListeners);
        }
        return null;
    }

    synchronized public final ListenerCallback addListener(String serverId,
                                             ListenerCallback listener) {

        // A null listener or id is ignored but still returned; a listener already in the list is
        // not added twice.
        if (listener != null && serverId != null) {
            Vector serverListeners = null;

            if ((serverListeners = (Vector)listeners.get(serverId)) != null) {
                if (!serverListeners.contains(listener)) {
                    serverListeners.add(listener);
                }
            }
            else {
                serverListeners = new Vector();
                serverListeners.add(listener);
                listeners.put(serverId, serverListeners);
            }
        }
        return listener;
    }

    synchronized public final ListenerCallback removeListener(String serverId,
                                                ListenerCallback listener) {

        if (listener != null) {
            Vector serverListeners = null;

            boolean removed = false;
            if ((serverListeners = (Vector)listeners.get(serverId)) != null) {

                // Removes every equal entry; an emptied list's id is then dropped, so getListeners
                // returns null for it.
                while(serverListeners.contains(listener)) {

                    serverListeners.remove(listener);
                    removed = true;
                }
                if (removed && serverListeners.isEmpty()) {
                    listeners.remove(serverId);
                }
            }
        }
        return listener;
    }
}

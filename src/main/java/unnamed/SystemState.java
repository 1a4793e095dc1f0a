/*
 * Process-wide singleton holding an online flag and an integer mode, read and written through
 * static methods. Setters notify the registered PropertyChangeListeners through
 * PropertyChangeNotifier, but only when the stored value actually changes. Listener registration
 * and notification both synchronize on the listener list, and a listener already present is not
 * added again.
 */
package unnamed;

import java.beans.PropertyChangeListener;
import java.util.ArrayList;
import java.util.Iterator;

public final class SystemState {

  /** Member Data */
  private boolean online;
  /**
   * Initial mode value; setMode reports changes relative to this until first called.
   */
  private int mode = 5;
  private ArrayList listeners = new ArrayList();
  private static SystemState instance = new SystemState();


  /**
   * Private constructor.
   */
  private SystemState() {
  }


  /*
   * Accessors
   */
  public static boolean isOnline() {
    return instance.online;
  }


  public static int getMode() {
    return instance.mode;
  }


  /*
   * Public Members
   */
  public static void setOnline(boolean value) {
    if (instance.online != value) {
      instance.online = value;

      // Only reached on a real change, so the old value is simply the negation of the new one.
      instance.firePropertyChange("Online", Boolean.valueOf(!instance.online),
              Boolean.valueOf(instance.online));
    }
  }


  public static void setMode(int value) {
    int oldVal = instance.mode;
    instance.mode = value;
    // The new value is already stored, so listeners that read getMode during notification see it.
    if (oldVal != instance.mode) {
      instance.firePropertyChange("Mode", new Integer(oldVal),
              new Integer(instance.mode));
    }
  }


  public static void addListener(PropertyChangeListener listener) {
    synchronized (instance.listeners) {
      if (!instance.listeners.contains(listener)) {
        instance.listeners.add(listener);
      }
    }
  }


  public static void removeListener(PropertyChangeListener listener) {
    synchronized (instance.listeners) {
      instance.listeners.remove(listener);
    }
  }


  /*
   * Members
   */
  private void firePropertyChange(String propName, Object oldVal, Object newVal) {
    Thread thread = null;

    // Notifiers run while the list's lock is held, so other threads adding or removing listeners
    // wait until every listener has been handled.
    synchronized (instance.listeners) {
      for (Iterator it = instance.listeners.iterator(); it.hasNext();) {
        PropertyChangeListener listener = (PropertyChangeListener) it.next();
        // Listeners are notified on the event thread (see PropertyChangeNotifier).
        new PropertyChangeNotifier(this, listener, this, propName, oldVal, newVal).run();
      }
    }
  }
}

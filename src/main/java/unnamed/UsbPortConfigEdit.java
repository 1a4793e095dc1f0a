/*
 * Undoable edit for a USB port's settings that works through reflection. The constructor captures
 * current values by calling every declared method whose name contains get, keyed by the text after
 * it. undo and redo call each declared method whose name contains set with the saved or new value
 * for the matching key. For example, getBaudRate is stored under BaudRate, and setBaudRate later
 * receives that value. The new-state map is held as given, not copied.
 */
package unnamed;

import com.renlalio.common.model.plc.AdcUsbPort;

import java.lang.reflect.Method;
import java.util.HashMap;

/**
 * Undo support for serial port settings of a USB port.
 *
 */
public final class UsbPortConfigEdit extends DirtyFlagEdit{

  private AdcUsbPort port;
  /**
   * Holds the values captured when the edit is created; undo restores these.
   */
  private HashMap savedState;
  private HashMap newState;

  public UsbPortConfigEdit(AdcUsbPort portIn, HashMap newStateIn) {
    port = portIn;
    newState = newStateIn;
    savedState = new HashMap();
    // Cache the existing settings
    try {
      // The methods are called with no arguments; an exception at any method ends the loop, and
      // the values captured so far are kept.
      Method[] p = port.getClass().getDeclaredMethods();
      String name;
      int near;
      for (int i = 0; i < p.length; i++) {
        name = p[i].getName();
        near = name.indexOf("get");
        if (near > -1) {
          savedState.put(name.substring(near + 3), p[i].invoke(port, (Object[]) null));
        }
      }
    }
    catch (Exception e) {
      AppLogger.logError(e);
    }
  }

  public final void undo() {
    try {
      Method[] p = port.getClass().getDeclaredMethods();
      String name;
      int near;
      String key;
      Object[] args = new Object[1];
      for (int i = 0; i < p.length; i++) {
        name = p[i].getName();
        near = name.indexOf("set");
        if (near > -1) {
          key = name.substring(near + 3);
          // Only setters with a captured value are called; others are skipped.
          if (savedState.containsKey(key)) {
            args[0] = savedState.get(key);
            p[i].invoke(port, args);
          }
        }
      }
      // The parent's undo runs only after every setter succeeded. An exception is logged and skips
      // it.
      super.undo();
    }
    catch (Exception e) {
      AppLogger.logError(e);
    }
  }

  public final void redo() {
    try {
      Method[] p = port.getClass().getDeclaredMethods();
      String name;
      int near;
      String key;
      Object[] args = new Object[1];
      for (int i = 0; i < p.length; i++) {
        name = p[i].getName();
        near = name.indexOf("set");
        if (near > -1) {
          key = name.substring(near + 3);
          // Redo applies only the keys present in the map supplied by the caller.
          if (newState.containsKey(key)) {
            args[0] = newState.get(key);
            p[i].invoke(port, args);
          }
        }
      }
      super.redo();
    }
    catch (Exception e) {
      AppLogger.logError(e);
    }
  }

  public final String getPresentationName() {
    // The name shown in undo and redo menus comes from the resource bundle.
    return ResourceUtil.getText("apps/uilabels/AdcUndoEdits", "CONFIG_SERIAL_PORT");
  }
}

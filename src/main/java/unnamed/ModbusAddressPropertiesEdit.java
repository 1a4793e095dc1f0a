/*
 * Records an undoable change to an address object by reflection. The constructor snapshots current
 * values by calling a getter named "get" plus each property name in the modified map. undo writes
 * the snapshot back through matching "set" methods, redo writes the new values the same way, and
 * each then calls the superclass. A failing getter or setter is logged and skipped, so the
 * remaining properties are still applied.
 */
package unnamed;

import com.renlalio.common.model.tag.AdcModbusAddress;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Set;

/**
 * Undoable edit that saves and restores the contents of an {@link com.renlalio.common.model.tag.AdcModbusAddress}
 */
public final class ModbusAddressPropertiesEdit extends UndoableProjectEdit {
	private AdcModbusAddress address;
	/**
	 * Both maps are keyed by property name without the prefix. For example, a key "Port" maps to
	 * getPort and setPort.
	 */
	private HashMap newValues, savedValues = new HashMap();
	
	/**
	 * @param target Address object that is being edited
	 * @param modifiedMap Map of modified fields and respective values, keyed by property name
	 */
	public ModbusAddressPropertiesEdit(AdcModbusAddress target, HashMap modifiedMap) {
		super();
		address = target;
		newValues = modifiedMap;
		Class cls = address.getClass();
		for (String name : (Set<String>)newValues.keySet()) {
			try {
				Method getter = cls.getMethod("get"+name, null);
				// The saved value is read at construction, so the edit must be created before the
				// new values are written to the address; otherwise undo would restore the new
				// values.
				savedValues.put(name, getter.invoke(address, null));
			} catch (Exception e) {
				AppLogger.logError(e);
			}
		}
	}

	@Override
	public final void undo() {
		// Restore values
		String methodName;
		Object args[] = new Object[1];
		Class argsClass[] = new Class[1];
		Class cls = address.getClass();
		for (Iterator names = savedValues.keySet().iterator(); names.hasNext(); ) {
			methodName = (String)names.next();
			args[0] = savedValues.get(methodName);
			// Boolean values look up a setter taking primitive boolean. Every other value uses its
			// exact runtime class, so an Integer value looks for setX(Integer), not setX(int).
			if (args[0] instanceof Boolean)
				argsClass[0] = Boolean.TYPE;
			else
				argsClass[0] = args[0].getClass();
			
			try {
				Method setter = cls.getMethod("set"+methodName, argsClass);
				setter.invoke(address, args);
			} catch (Exception e) {
				AppLogger.logError(e);
			}
		}
		// Property values are restored first, and then the superclass undo runs.
		super.undo();
	}

	@Override
	public final void redo() {
		// This method restores the new values
		String methodName;
		Object args[] = new Object[1];
		Class argsClass[] = new Class[1];
		Class cls = address.getClass();
		for (Iterator names = newValues.keySet().iterator(); names.hasNext(); ) {
			methodName = (String)names.next();
			args[0] = newValues.get(methodName);
			// Setter lookup follows the same rule as in undo: primitive boolean for Boolean
			// values, otherwise the exact runtime class.
			if (args[0] instanceof Boolean)
				argsClass[0] = Boolean.TYPE;
			else
				argsClass[0] = args[0].getClass();
			
			try {
				Method setter = cls.getMethod("set"+methodName, argsClass);
				setter.invoke(address, args);
			} catch (Exception e) {
				AppLogger.logError(e);
			}
		}
		super.redo();
	}

	@Override
	public final String getPresentationName() {
		return ResourceUtil.getText("apps/uilabels/AdcUndoEdits", "EDIT_MODBUS_DEFAULTS");
	}
}

/*
 * Undoable edit for a set of plc properties named by map keys, applied through reflection as
 * get-name and set-name methods on the plc's runtime class. The constructor reads each property's
 * current value through its getter so undo can restore it, while redo writes the supplied new
 * values. A property whose getter or setter is missing or throws is logged and skipped, and the
 * remaining properties are still applied.
 */
package unnamed;

import com.renlalio.common.model.plc.AdcPlc;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Iterator;

public final class PlcPropertyUndoEdit extends DirtyFlagEdit {

	private AdcPlc plc;
	private HashMap values;
	private HashMap newValues;

	public PlcPropertyUndoEdit(final AdcPlc p, final HashMap newVals) {
		values = new HashMap();
		this.plc = p;
		this.newValues = newVals;
		// Read the Values For Undo
		String fieldName;
		Class clazz = plc.getClass();
		// Loop through the new value table and get the old values
		Iterator keys = newValues.keySet().iterator();
		while (keys.hasNext()) {
			fieldName = (String) keys.next();
			try {
				Method m = clazz.getMethod("get" + fieldName, null);
				values.put(fieldName, m.invoke(plc, null));
			} catch (Exception e) {
				AppLogger.logError(e);
			}
		}
	}

	public final void undo() {
		Iterator keys = values.keySet().iterator();
		String fieldName;
		// arg and par are reused across keys, with slot 0 overwritten on each pass before the
		// setter lookup.
		Object[] arg = new Object[1];
		Class[] par = new Class[1];
		Class clazz = plc.getClass();
		while (keys.hasNext()) {
			fieldName = (String) keys.next();
			arg[0] = values.get(fieldName);
			// Wrapper values map to primitive parameter types, so an Integer looks for a setter
			// taking int; any other object uses its exact runtime class, because getMethod matches
			// parameter types exactly and a setter declared with a supertype is not found.
			if (arg[0] instanceof Integer) {
				par[0] = int.class;
			} else if (arg[0] instanceof Long) {
				par[0] = long.class;
			} else if (arg[0] instanceof Boolean) {
				par[0] = boolean.class;
			} else if (arg[0] instanceof Short) {
				par[0] = short.class;
			} else if (arg[0] instanceof Character) {
				par[0] = char.class;
			} else if (arg[0] != null) {
				par[0] = arg[0].getClass();
			}
			try {
				// A null value has no class, so its setter takes the type its getter returns.
				if (arg[0] == null) {
					par[0] = clazz.getMethod("get" + fieldName, null).getReturnType();
				}
				Method m = clazz.getMethod("set" + fieldName, par);
				m.invoke(plc, arg);
			} catch (Exception e) {
				AppLogger.logError(e);
			}

		}
		// The superclass undo runs after all setters have been tried, including when some of them
		// failed.
		super.undo();
	}

	public final void redo() {
		Iterator keys = newValues.keySet().iterator();
		String fieldName;
		Object[] arg = new Object[1];
		Class[] par = new Class[1];
		Class clazz = plc.getClass();
		while (keys.hasNext()) {
			fieldName = (String) keys.next();
			arg[0] = newValues.get(fieldName);
			if (arg[0] instanceof Integer) {
				par[0] = int.class;
			} else if (arg[0] instanceof Long) {
				par[0] = long.class;
			} else if (arg[0] instanceof Boolean) {
				par[0] = boolean.class;
			} else if (arg[0] instanceof Short) {
				par[0] = short.class;
			} else if (arg[0] instanceof Character) {
				par[0] = char.class;
			} else if (arg[0] != null) {
				par[0] = arg[0].getClass();
			} else {
				AppLogger.logAt(AppLogger.severeLevel, "Could not find class for field "
						+ fieldName);
			}
			try {
				Method m = clazz.getMethod("set" + fieldName, par);
				m.invoke(plc, arg);
			} catch (Exception e) {
				AppLogger.logError(e);
			}

		}
		super.redo();
	}

	public final String getPresentationName() {
		return ResourceUtil.getText("apps/uilabels/AdcUndoEdits", "EDIT_PLC");
	}
}

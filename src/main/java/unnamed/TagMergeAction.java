package unnamed;

import com.renlalio.common.model.tag.AdcTag;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * Undoable edit that sets several properties of one tag at once. The map is keyed by property
 * name ("TagName", "InitValue", "ModbusStartAddr", ...): key "X" is read with getX (or isX) and
 * written with setX. The old values are read when the edit is made; the element listener is told
 * of the change on redo and undo.
 */
public final class TagMergeAction extends TagHolder {
	private Map newValues;
	private HashMap oldValues = new HashMap();
	private ElementListener listener;

	public TagMergeAction(AdcTag tag, Map values, ElementListener listener) {
		super(tag, TagUtils.isArrayTag(tag) || TagUtils.isStringTag(tag));
		this.newValues = values;
		this.listener = listener;
		for (Iterator it = values.keySet().iterator(); it.hasNext();) {
			String key = (String) it.next();
			oldValues.put(key, getValue(key));
		}
	}

	public final void undo() {
		applyValues(oldValues);
		super.undo();
		fireChanged();
	}

	public final void redo() {
		applyValues(newValues);
		super.redo();
		fireChanged();
	}

	private void fireChanged() {
		if (listener != null) {
			listener.onElementChanged(new TagEvent(this, tag, Integer.valueOf(ProjectState.getProject().findTagIndex(tag))));
		}
	}

	private Object getValue(String key) {
		try {
			Method getter;
			try {
				getter = tag.getClass().getMethod("get" + key);
			} catch (NoSuchMethodException e) {
				getter = tag.getClass().getMethod("is" + key);
			}
			return getter.invoke(tag);
		} catch (Exception e) {
			AppLogger.logError(e);
			return null;
		}
	}

	/**
	 * Sets every value of the map. When a setter rejects its value, the values already set are put
	 * back and the setter's exception is thrown on.
	 */
	private void applyValues(Map values) {
		HashMap applied = new HashMap();
		for (Iterator it = values.keySet().iterator(); it.hasNext();) {
			String key = (String) it.next();
			try {
				setValue(key, values.get(key));
				applied.put(key, oldValues.get(key));
			} catch (RuntimeException e) {
				for (Iterator back = applied.keySet().iterator(); back.hasNext();) {
					String done = (String) back.next();
					setValue(done, values == oldValues ? newValues.get(done) : oldValues.get(done));
				}
				throw e;
			}
		}
	}

	private void setValue(String key, Object value) {
		Method setter = findSetter("set" + key, value);
		if (setter == null) {
			throw new IllegalArgumentException("No property " + key + " in " + tag.getClass().getName());
		}
		try {
			setter.invoke(tag, new Object[] { value });
		} catch (InvocationTargetException e) {
			Throwable cause = e.getCause();
			if (cause instanceof RuntimeException) {
				throw (RuntimeException) cause;
			}
			throw new IllegalStateException(cause);
		} catch (IllegalAccessException e) {
			throw new IllegalStateException(e);
		}
	}

	private Method findSetter(String name, Object value) {
		Method[] methods = tag.getClass().getMethods();
		for (int i = 0; i < methods.length; i++) {
			Method m = methods[i];
			if (m.getName().equals(name) && m.getParameterTypes().length == 1
					&& accepts(m.getParameterTypes()[0], value)) {
				return m;
			}
		}
		return null;
	}

	private static boolean accepts(Class type, Object value) {
		if (value == null) {
			return !type.isPrimitive();
		}
		if (type.isInstance(value)) {
			return true;
		}
		return (type == Integer.TYPE && value instanceof Integer) || (type == Boolean.TYPE && value instanceof Boolean)
				|| (type == Long.TYPE && value instanceof Long) || (type == Short.TYPE && value instanceof Short)
				|| (type == Float.TYPE && value instanceof Float) || (type == Double.TYPE && value instanceof Double)
				|| (type == Byte.TYPE && value instanceof Byte) || (type == Character.TYPE && value instanceof Character);
	}
}

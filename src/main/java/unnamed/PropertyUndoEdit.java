/*
 * Undoable edit of bean properties done by reflection. The constructor records current values by
 * calling get plus each key of the new-value map. undo and redo call set plus each key with the
 * old or new values and then run the parent's step. Each then dispatches event 25 with argument 8
 * for the owner's module through ListenerRegistry.dispatchOnEdt.
 */
package unnamed;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Iterator;

public final class PropertyUndoEdit extends DirtyFlagEdit
{
	private Object bean = null;
	private HashMap values = new HashMap();
	private HashMap newValues = null;
	private ModuleTagDialog owner = null;
	
	public
	PropertyUndoEdit(ModuleTagDialog o, Object b, HashMap newVals)
	{
		super();
		
		this.owner = o;
		this.bean = b;
		this.newValues = newVals;
		Object key = null;
		
		try
		{
			Iterator itr = newVals.keySet().iterator();
			
			while (itr.hasNext())
			{
				key = itr.next();
				// Keys are bare property names, e.g. "Speed" calls getSpeed(); an exception ends
				// the loop, so later keys get no old value.
				this.values.put(key, this.bean.getClass().getMethod("get" + (String)key).invoke(this.bean));
			}
		}
		catch (Exception e)
		{
			AppLogger.logError(e);
		}
	}
	
	public final void
	undo()
	{
		// Old values are applied before the parent's undo, and listeners are told only afterwards.
		this.applyValues(this.values);
		
		super.undo();
		
		ListenerRegistry.dispatchOnEdt(this.owner.getModule(), 25, Integer.valueOf(8));
	}
	
	public final void
	redo()
	{
		this.applyValues(this.newValues);
		
		super.redo();
		
		ListenerRegistry.dispatchOnEdt(this.owner.getModule(), 25, Integer.valueOf(8));
	}
	
	private void
	applyValues(HashMap vals)
	{
		try
		{
			String key = null;
			Iterator itr = vals.keySet().iterator();
			Class pType = null;
			
			while (itr.hasNext())
			{
				key = (String)itr.next();
				Object value = vals.get(key);
				pType = null;
				
				// Wrappers map to their primitive type so setters taking int, boolean and so on
				// are found, e.g. an Integer looks up setX(int).
				if (value instanceof Boolean)
				{
					pType = Boolean.TYPE;
				}
				else if (value instanceof Byte)
				{
					pType = Byte.TYPE;
				}
				else if (value instanceof Character)
				{
					pType = Character.TYPE;
				}
				else if (value instanceof Short)
				{
					pType = Short.TYPE;
				}
				else if (value instanceof Integer)
				{
					pType = Integer.TYPE;
				}
				else if (value instanceof Long)
				{
					pType = Long.TYPE;
				}
				else if (value instanceof Float)
				{
					pType = Float.TYPE;
				}
				else if (value instanceof Double)
				{
					pType = Double.TYPE;
				}
				else
				{
					// Other values use their exact runtime class, and getMethod matches parameter
					// types exactly, so a setter declared with a supertype is not found.
					pType = value.getClass();
				}
				
				Method method = this.bean.getClass().getMethod("set" + key, new Class[] {pType});
				method.invoke(this.bean, value);
			}
		}
		catch (Exception e)
		{
			// Any failure ends the loop, leaving earlier keys set and later ones untouched.
			AppLogger.logError(e);
		}
	}
}

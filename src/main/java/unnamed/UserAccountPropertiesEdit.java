/*
 * An undoable change to user account properties. The constructor takes a map of property names to
 * new values and calls the account's get method for each name by reflection to save the old value.
 * Undo calls the set methods with the saved values, and redo calls them with the map's values.
 * Both then send one change notice for the user and defer to the base class.
 */
package unnamed;

import com.renlalio.common.model.project.AdcProject;
import com.renlalio.common.model.security.AdcUserAccount;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Iterator;

/**
	Undoable edit of user account properties, read and written through their get and set methods.
*/
public final class UserAccountPropertiesEdit extends UndoableProjectEdit
{
	private AdcUserAccount user = null;
	/**
	 * Holds each property name and the value read before the edit. A name whose getter fails is
	 * left out, so undo skips it.
	 */
	private HashMap values = new HashMap();
	/**
	 * This is the caller's map of names to new values, kept by reference, so later changes to it
	 * reach redo.
	 */
	private HashMap initialValues = null;

	public UserAccountPropertiesEdit(AdcProject aProject, AdcUserAccount myUserAccount, HashMap host)
	{
		super();
		user = myUserAccount;
		initialValues = host;
		final Class partner = user.getClass();
		
		Iterator targets = initialValues.keySet().iterator();
		
		//remember the current values of the edited properties
		while (targets.hasNext())
		{
			String anItem = (String)targets.next();
			try
			{
				// A key X is read through getX() with no arguments.
				Method mthd = partner.getMethod("get" + anItem, null);
				values.put(anItem, mthd.invoke(user, null));
			} catch (Exception ex) {AppLogger.logError(ex);}
		}
	}
	/** Restores the values the properties had before the edit.
	*/
	public final void undo()
	{
		Iterator targets = values.keySet().iterator();
		String anItem = null;
		Object[] value = new Object[1];
		Class[] vType = new Class[1];
		final Class partner = user.getClass();
		
		while (targets.hasNext())
		{
			anItem = (String)targets.next();
			value[0] = values.get(anItem);
			
			//setters of primitive properties take the primitive type
			if (value[0] instanceof Integer)
			{
				// Boxed values pick primitive parameter types, so an Integer looks up setX(int).
				// Any other non-null value, such as a Double, looks up a setter taking its own
				// class.
				vType[0] = int.class;
			}
			else if (value[0] instanceof Long)
			{
				vType[0] = long.class;
			}
			else if (value[0] instanceof Boolean)
			{
				vType[0] = boolean.class;
			}
			else if (value[0] instanceof Short)
			{
				vType[0] = short.class;
			}
			else if (value[0] instanceof Character)
			{
				vType[0] = char.class;
			}
			else if (value[0] != null) //it is not a java primitive
			{
				vType[0] = value[0].getClass();
			}
			else
			{
				try
				{
					// A null old value has no class to match, so the getter's return type chooses
					// the setter's parameter type.
					vType[0] = partner.getMethod("get" + anItem, null).getReturnType();
				} catch (Exception ex)
				{
					vType[0] = null;
					AppLogger.logAt(AppLogger.severeLevel, "Could not find class for field " + anItem);
				}
			}
			
			try
			{
				Method mthd = partner.getMethod("set" + anItem, vType);
				mthd.invoke(user, value);
			} catch (Exception ex) {AppLogger.logError(ex);}
		}
			
		// The notice is sent once, after all properties are set, not once per property.
		ListenerRegistry.dispatchOnEdt(user, 35, Integer.valueOf(8));
		
		super.undo();
	}
	/** Applies the edited values again.
	*/
	public final void redo()
	{
		Iterator targets = initialValues.keySet().iterator();
		String anItem = null;
		Object[] value = new Object[1];
		Class[] vType = new Class[1];
		final Class partner = user.getClass();
		
		while (targets.hasNext())
		{
			anItem = (String)targets.next();
			value[0] = initialValues.get(anItem);
			
			//setters of primitive properties take the primitive type
			if (value[0] instanceof Integer)
			{
				vType[0] = int.class;
			}
			else if (value[0] instanceof Long)
			{
				vType[0] = long.class;
			}
			else if (value[0] instanceof Boolean)
			{
				vType[0] = boolean.class;
			}
			else if (value[0] instanceof Short)
			{
				vType[0] = short.class;
			}
			else if (value[0] instanceof Character)
			{
				vType[0] = char.class;
			}
			else if (value[0] != null) //it is not a java primitive
			{
				vType[0] = value[0].getClass();
			}
			else
			{
				AppLogger.logAt(AppLogger.severeLevel, "Could not find class for field " + anItem);
			}
			
			try
			{
				Method mthd = partner.getMethod("set" + anItem, vType);
				mthd.invoke(user, value);
			} catch (Exception ex) {AppLogger.logError(ex);}
		}
			
		ListenerRegistry.dispatchOnEdt(user, 35, Integer.valueOf(8));
		
		super.redo();
	}
	public final String getPresentationName()
	{
		// The undo title is the EDIT_USER text filled with the user's name.
		return ResourceUtil.getText("apps/uilabels/AdcUndoEdits", "EDIT_USER", user.getUserName());
	}
}

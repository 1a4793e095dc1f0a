package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;

import javax.swing.SwingUtilities;

/**
 * Registry of listeners to (internal) system objects <br>
 * Usage: <br>
 * <ol>
 * <li>ListenerRegistry.addListener(obj_id, my_listener)</li>
 * <li>ListenerRegistry.removeListener(obj_id, my_listener)</li>
 * <li>ListenerRegistry.dispatchOnEdt(obj, obj_id, state_value)</li>
 * <li>ListenerRegistry.lookup(real_obj, index)</li>
 * </ol>
 */
public final class ListenerRegistry
{
	// singleton
	private static ListenerRegistry instance = new ListenerRegistry();
	
	public static Object lookup(Object id, int index)
	{
		return ObjectRegistry.getValue(index);
	}
	
	public static void dispatchOnEdt(Object id, int index, Object state)
	{
		try
		{
			// Any exception while building or dispatching the notifier is logged, not rethrown to
			// the caller.
			ListenerNotifier listener = new ListenerNotifier(
					instance, index, state, id);
			
			// dispatch the event only on the swing dispatcher thread
			if(SwingUtilities.isEventDispatchThread())
			{
				// On the event dispatch thread the notifier is queued to run after the current
				// event, since invokeAndWait cannot be called there.
				SwingUtilities.invokeLater(listener);
			}
			else
			{
				try
				{
					// Off the dispatch thread the caller blocks until the notifier has run; an
					// InvocationTargetException reaches the outer handler and is logged.
					SwingUtilities.invokeAndWait(listener);
				}
				catch(InterruptedException ie)
				{
					AppLogger.logError(ie);
				}
			}
		}
		catch(Exception e)
		{
			AppLogger.logError(e);
		}
	}
	
	public static void addListener(int id, RegistryChangeHandler listener)
	{
		instance.addListener(Integer.valueOf(id), listener);
	}
	
	public static void removeListener(int id, RegistryChangeHandler listener)
	{
		instance.removeListener(Integer.valueOf(id), listener);
	}
	
	// removes the listener from all objects
	public static void addGlobalListener(RegistryChangeHandler listener)
	{
		// The null index selects the branch that clears the listener from every key.
		instance.removeListener(null, listener);
	}
	
	// HashMap<Integer, ArrayList<RegistryChangeHandler>>
	private HashMap listenersByKey;
	
	// singleton
	private ListenerRegistry()
	{
		listenersByKey = new HashMap();
	}
	
	private synchronized void addListener(Integer index, RegistryChangeHandler handler)
	{
		// get or create the list of listeners
		ArrayList listeners = (ArrayList)listenersByKey.get(index);
		// A list is created on first add and is kept even after it becomes empty. Adding the same
		// handler twice stores it twice, and each remove call drops one entry.
		if(listeners == null)
		{
			listeners = new ArrayList();
			listenersByKey.put(index, listeners);
		}
		
		// add this one
		listeners.add(handler);
	}
	
	private synchronized void removeListener(Integer index, RegistryChangeHandler handler)
	{	
		if(index == null)
		{
			// remove this listener from all objects
			for(Object listeners : listenersByKey.values())
			{
				ArrayList nextListener = (ArrayList)listeners;
				nextListener.remove(handler);
			}
		}
		else
		{
			// get the list of listeners
			ArrayList listeners = (ArrayList)listenersByKey.get(index);
			if(listeners != null)
			{
				// remove this one
				listeners.remove(handler);
			}
		}
	}
	
	/**
	 * Returns a copy, so callers can iterate while other threads add or remove listeners; an
	 * unknown index yields an empty list, never null.
	 */
	synchronized ArrayList getListeners(int index)
	{
		// get the list of listeners
		ArrayList listeners = (ArrayList)listenersByKey.get(index);
		if(listeners == null)
		{
			return new ArrayList();
		}
		else
		{
			// create a clone of the listener array
			return new ArrayList(listeners);
		}
	}
}

/*
 * Fires JavaBeans property change events for a bean through PropertyChangeSupport objects held in
 * one static registry that every notifier shares. Add and remove calls go to the single support
 * the registry returns for the bean's class. Firing and listener queries visit every support in
 * the array it returns for that class. Lookups pass only the class, never the bean itself. The
 * fire methods skip equal values and build one event lazily, which each support then delivers.
 */
package unnamed;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class BeanChangeNotifier implements Serializable
{
	private Object							bean = null;
	/**
	 * Static, so its contents outlive any single notifier and are not part of serialized state.
	 */
	private static final PropertyChangeSupportRegistry	registry = new PropertyChangeSupportRegistry();
	
	/**
	 * Leaves bean null, while every other method calls getClass on it.
	 */
	public
	BeanChangeNotifier()
	{
		
	}
	
	public
	BeanChangeNotifier(Object bean)
	{
		this.bean = bean;
	}
	
	public final void
	fireBooleanChange(String propName, boolean oldValue, boolean newValue)
	{
		// Equal primitives fire nothing, e.g. false to false.
		if (oldValue == newValue)
		{
			return;
		}
		
		PropertyChangeEvent	event = null;
		PropertyChangeSupport[]	supports = registry.getSupportsFor(this.bean.getClass());
		
		for (PropertyChangeSupport support : supports)
		{
			// The event is built only if at least one support exists, and that same instance goes
			// to each support.
			if (event == null)
			{
				event = new PropertyChangeEvent(this.bean, propName, new Boolean(oldValue), new Boolean(newValue));
			}
			
			support.firePropertyChange(event);
		}
	}
	
	public final void
	fireIntChange(String propName, int oldValue, int newValue)
	{
		if (oldValue == newValue)
		{
			return;
		}
		
		PropertyChangeEvent	event = null;
		PropertyChangeSupport[]	supports = registry.getSupportsFor(this.bean.getClass());
		
		for (PropertyChangeSupport support : supports)
		{
			if (event == null)
			{
				// Primitives are boxed because PropertyChangeEvent carries Object values.
				event = new PropertyChangeEvent(this.bean, propName, new Integer(oldValue), new Integer(newValue));
			}
			
			support.firePropertyChange(event);
		}
	}
	
	public final void
	fireChange(String propName, Object oldValue, Object newValue)
	{
		// Null bypasses the equality test, so null to null or null to a value still fires; only
		// two equal non-null values return early.
		if ((oldValue != null) && (newValue != null))
		{
			if (oldValue.equals(newValue))
			{
				return;
			}
		}
		
		PropertyChangeEvent	event = null;
		PropertyChangeSupport[]	supports = registry.getSupportsFor(this.bean.getClass());
		
		for (PropertyChangeSupport support : supports)
		{
			if (event == null)
			{
				event = new PropertyChangeEvent(this.bean, propName, oldValue, newValue);
			}
			
			support.firePropertyChange(event);
		}
	}
	
	public final void
	addListener(PropertyChangeListener l)
	{
		PropertyChangeSupport support = registry.getSupport(this.bean.getClass());
		
		support.addPropertyChangeListener(l);
	}
	
	public final void
	addNamedListener(String propName, PropertyChangeListener l)
	{
		PropertyChangeSupport support = registry.getSupport(this.bean.getClass());
		
		support.addPropertyChangeListener(propName, l);
	}
	
	public final PropertyChangeListener[]
	getListeners()
	{
		List<PropertyChangeListener> l = new ArrayList<PropertyChangeListener>();
		
		PropertyChangeSupport[] supports = registry.getSupportsFor(this.bean.getClass());
		
		for (PropertyChangeSupport support : supports)
		{
			// Listeners from all supports are concatenated, so a listener registered in two
			// supports appears twice.
			l.addAll(Arrays.asList(support.getPropertyChangeListeners()));
		}
	
		return l.toArray(new PropertyChangeListener[0]);
	}
	
	public final PropertyChangeListener[]
	getNamedListeners(String propName)
	{
		List<PropertyChangeListener> l = new ArrayList<PropertyChangeListener>();
		
		PropertyChangeSupport[] supports = registry.getSupportsFor(this.bean.getClass());
		
		for (PropertyChangeSupport support : supports)
		{
			l.addAll(Arrays.asList(support.getPropertyChangeListeners(propName)));
		}
		
		return l.toArray(new PropertyChangeListener[0]);
	}
	
	public final boolean
	hasListeners2(String propName)
	{
		boolean has = false;
		
		for (PropertyChangeSupport support : registry.getSupportsFor(this.bean.getClass()))
		{
			// Stops at the first support reporting listeners for the name, which also counts
			// listeners registered for all properties; an empty array gives false.
			has = support.hasListeners(propName);
			
			if (has == true)
			{
				break;
			}
		}
		
		return has;
	}
	
	public final void
	removeListener(PropertyChangeListener l)
	{
		PropertyChangeSupport support = registry.getSupport(this.bean.getClass());
		
		support.removePropertyChangeListener(l);
	}
	
	public final void
	removeNamedListener(String propName, PropertyChangeListener l)
	{
		PropertyChangeSupport support = registry.getSupport(this.bean.getClass());
		
		support.removePropertyChangeListener(propName, l);
	}
}

package unnamed;

import java.beans.PropertyChangeSupport;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public final class PropertyChangeSupportRegistry
{
	private Hashtable supportsByClass;
	
	public PropertyChangeSupportRegistry()
	{
		supportsByClass = new Hashtable();
	}

	/**
	 * Gets a PropertyChangeSupport object designed for the provided source-class.
	 * Note that the object is completely managed by this object, and as such
	 * should not be directly shared.
	 */
	public final PropertyChangeSupport getSupport(Class theClass)
	{
		// look up the support registered for this class
		PropertyChangeSupport result = (PropertyChangeSupport)supportsByClass.get(theClass);
		
		// didn't find one, so create this class for further use
		if(result == null)
		{
			// The class object is the support's source bean, so events fired through it report the
			// class as their source.
			result = new PropertyChangeSupport(theClass);
			supportsByClass.put(theClass, result);
		}
		
		return result;
	}
	
	/**
	 * Collects and returns the supports registered for the given class
	 * or any of its supertypes.
	 */
	public final PropertyChangeSupport[] getSupportsFor(Class theClass)
	{
		List results = new ArrayList();
        Set keyz = supportsByClass.keySet();
        Class candidateKey;
        for(Iterator i = keyz.iterator(); i.hasNext();)
        {
        	candidateKey = (Class)i.next();
        	// Matches the class itself or any superclass or interface of it; a support registered
        	// for Object is returned for every class. Order follows Hashtable iteration, not the
        	// hierarchy.
        	if(candidateKey.isAssignableFrom(theClass))
        	{
        		results.add((PropertyChangeSupport)supportsByClass.get(candidateKey));
        	}
        }
		
		// convert the list to an array
		return (PropertyChangeSupport[])results.toArray(new PropertyChangeSupport[0]);
	}
}

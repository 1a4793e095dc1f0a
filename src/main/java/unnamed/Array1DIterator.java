package unnamed;

import com.renlalio.common.model.tag.AdcArray1D;

import java.util.Iterator;

/**
 *	Wrapper class used for one dimensional array for creating an
 *	iterator for the list.
 *
 */
public final class Array1DIterator implements Iterator
{
	private int index;
	private AdcArray1D array;
	
	public Array1DIterator(AdcArray1D theArray)
	{
		array = theArray;
		index = 0;
	}
	
	/**
	 * Returns true if the iteration has more elements
	 */
	public final boolean hasNext()
	{
		// Column count and values are read on every call, so a resize during iteration moves the
		// end.
		if(index < AdcArray1D.getColsOf(array)) return true;
		return false;
	}
	
	/**
	 * Returns the next element in the iteration, or null when exhausted
	 */
	public final Object next()
	{
		if(hasNext())
		{
			// index advances only when an element is returned, so calls past the end keep
			// returning null.
			return AdcArray1D.getValuesOf(array).get(index++);
		}
		return null;
	}
	
	/**
	 * Removal is not supported
	 */
	public final void remove()
	{
		throw new UnsupportedOperationException();
	}
}

package unnamed;

import com.renlalio.common.model.tag.AdcArray2D;

import java.util.ArrayList;
import java.util.Iterator;

/**
 *	Wrapper class used for two dimensional array for creating an
 *	iterator over its elements, row by row.
 *
 */
public final class Array2DIterator implements Iterator
{
	private int index;
	private AdcArray2D array;
	
	public Array2DIterator(AdcArray2D theArray)
	{
		array = theArray;
		index = 0;
	}
	
	/**
	 * Returns true if the iteration has more elements
	 */
	public final boolean hasNext()
	{
		if(index < AdcArray2D.getRowsOf(array) * AdcArray2D.getColsOf(array)) return true;
		return false;
	}
	
	/**
	 * Returns the next element in the iteration, or null when exhausted
	 */
	public final Object next()
	{
		if(hasNext())
		{
			int cols = AdcArray2D.getColsOf(array);
			ArrayList row = (ArrayList) AdcArray2D.getValuesOf(array).get(index / cols);
			return row.get(index++ % cols);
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

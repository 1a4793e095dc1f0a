package unnamed;

import com.renlalio.common.model.tag.AdcConstTag;
import com.renlalio.common.model.tag.AdcTag;

import java.util.Comparator;

/**
 * Compares two tags by their name
 */
public final class TagOrConstNameComparator implements Comparator
{
	/**
	 * Mixed or other types compare as 0. A null name sorts before any non-null name, and two null
	 * names compare as 0. Const text must be non-null.
	 */
	public final int compare(Object a, Object b)
	{
		int result = 0;

		if (a instanceof AdcTag && b instanceof AdcTag)
		{
			String nameA = ((AdcTag)a).getTagName(),
				nameB = ((AdcTag)b).getTagName();
	
			// if either name is null
			if (nameA == null || nameB == null)
				result = (nameA == null ? -1 : 0) + (nameB == null ? 1 : 0);
			
			// if neither name is null
			else
				result = nameA.compareTo(nameB);
		}
		else if (a instanceof AdcConstTag && b instanceof AdcConstTag)
		{
			String constA=((AdcConstTag)a).getConstText(),
				constB=((AdcConstTag)b).getConstText();

			result = constA.compareTo(constB);
		}

		// return result
		return result;
	}
	
	/**
	 * Returns true if obj is an instance of TagOrConstNameComparator
	 * @param obj the object to compare to
	 * @return true if obj is a TagOrConstNameComparator
	 */
	public final boolean equals(Object obj)
	{
		// The comparator has no state, so any two instances count as equal.
		if(obj instanceof TagOrConstNameComparator)
			return true;
		return false;
	}
}

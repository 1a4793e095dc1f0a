package unnamed;

import com.renlalio.common.model.tag.AdcTag;

import java.util.Comparator;

/**
 * Comparator for sorting tags by system ID.
 */
final class SystemIdComparator implements Comparator
{

	SystemIdComparator(TagMemoryLayout layout) {}

	/**
	 * Compare by system ID.
	 *
	 * @param obj1 Compared object
	 * @param obj2 Comparing object
	 */
	public final int compare(Object obj1, Object obj2)
	{
		AdcTag tag1 = (AdcTag)obj1;
		AdcTag tag2 = (AdcTag)obj2;

		// Both objects must be AdcTag instances with non-null system IDs. They are sorted in
		// ascending order.
		return tag1.getSystemId().compareTo(tag2.getSystemId());
	}
}

package unnamed;

import com.renlalio.common.model.tag.AdcTag;

import java.util.Comparator;

/**
 * Use sort methods to sort by TagName.
 */
final class TagNameComparator implements Comparator
{
	/**
	 * Compares two AdcTag tag names.
	 *
	 * @param first
	 * @param second
	 * @return value is negative if item one "less than" item two, zero if equal, positive if item one "greater than" item two
	 */
	@Override
	public final int compare(final Object first, final Object second)
	{
		AdcTag firstTag = (AdcTag) first;
		AdcTag secondTag = (AdcTag) second;

		// Case-sensitive String order, so "Zeta" sorts before "alpha". Both arguments must be
		// AdcTags with non-null names.
		return firstTag.getTagName().compareTo(secondTag.getTagName());
	}
}

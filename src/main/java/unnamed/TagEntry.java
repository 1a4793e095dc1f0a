/*
 * Describes one tag's value range with a count and an optional step and repeat. Entries are
 * ordered, compared and hashed by the tag's system id only.
 */
package unnamed;

import com.renlalio.common.model.tag.AdcTag;

/**
 * Represents a single tag entry item
 */
public final class TagEntry 
	implements Comparable
{
	public long startValue = 0;
	public long endValue;
	public int count;
	/**
	 * A value of -1 means the four-argument constructor left step and repeat unset.
	 */
	public int step = -1;
	public int repeat = -1;
	public AdcTag tag;

	public TagEntry(AdcTag tag, long startValue,long endValue, int count)
	{
		this.tag = tag;
		this.startValue = startValue;
		this.endValue = endValue;
		this.count = count;
	}

	public TagEntry(AdcTag tag, long startValue,long endValue, int count, 
		int step, int repeat)
	{
		this(tag, startValue, endValue, count);
		
		this.step = step;
		this.repeat = repeat;
	}

	/**
	 * Without a positive repeat the size is just count; with one it is count*step*repeat. For
	 * example, count 2, step 3 and repeat 4 give 24.
	 */
	public final int getSize()
	{
		if (repeat > 0)
			return  count * step * repeat;
		else
			return count;
	}

	public final int compareTo(Object obj)
	{
		TagEntry otherEntry = (TagEntry)obj;
		return this.tag.getSystemId().compareTo(otherEntry.tag.getSystemId());
	}

	/**
	 * Only the tag's system id counts, so two entries for the same tag with different ranges are
	 * equal.
	 */
	public final boolean equals(Object obj)
	{
		boolean result = false;
		if (obj instanceof TagEntry)
		{
			TagEntry otherEntry = (TagEntry)obj;
			result = this.tag.getSystemId().equals(otherEntry.tag.getSystemId());
		}
		return result;
	}

	public final int hashCode()
	{
		return this.tag.getSystemId().hashCode();
	}
}

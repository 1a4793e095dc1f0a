/*
 * Orders MonitorEntry objects by ascending timestamp millisecond values, returning -1, 0 or 1;
 * equal times give 0.
 */
package unnamed;

import java.util.Comparator;

/**
 * Compares timestamps in ascending order.
 */
final class TimestampComparator implements Comparator
{
	@Override
	public final int compare(Object obj1, Object obj2)
	{
		int diff = 0;
		MonitorEntry entry1 = (MonitorEntry)obj1;
		MonitorEntry entry2 = (MonitorEntry)obj2;

		// Compares the getTime values instead of subtracting them, so a large gap between long
		// values cannot overflow the int result.
		if (entry1.timestamp.getTime() < entry2.timestamp.getTime())
		{
			diff = -1;
		}
		else if (entry1.timestamp.getTime() > entry2.timestamp.getTime())
		{
			diff = 1;
		}

		return diff;
	}
}  // TimestampComparator

package unnamed;

import java.util.Comparator;

/**
 * A comparator that compares two numbers using only their low 28 bits.
 */
public final class LowBitsComparator
	implements Comparator
{

//constructors

    public LowBitsComparator()
	{
	}

//methods

    /**
     * Compare o1 to o2, using the low order 28 bits
     * @param o1 object to be compared using the low order 28 bits
     * @param o2 the object to be compared to
     */
    @Override
    public final int compare(Object o1, Object o2)
	{
		// Masked values lie between 0 and 2^28-1, so the subtraction cannot overflow. For example,
		// 0x10000005 and 5 compare as equal.
		return (((Number)o1).intValue() & 0x0FFFFFFF)
			- (((Number)o2).intValue() & 0x0FFFFFFF);
	}
}

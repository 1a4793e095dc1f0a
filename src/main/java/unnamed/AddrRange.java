package unnamed;

/**
 * Address range with its size, system id and data type; ordered by start address.
 */
public final class AddrRange implements Comparable
{
	// instance attrs
	// start address
	public int startAddr = 0;
	// last address
	public int lastAddr = 0;
	// number of bytes
	public int numBytes = 0;
	public long systemId = 0;
	public int dataType = 0;

	public AddrRange()
	{
	}

	public AddrRange(int s, int l, int n, long m, int d)
	{
		startAddr = s;
		lastAddr  = l;
		numBytes  = n;
		systemId  = m;
		dataType  = d;
	}

	@Override
	public final int compareTo(Object obj)
	{
		// Orders by startAddr only. Equal starts compare 0 whatever the other fields hold, and a
		// non-AddrRange also compares 0.
		if (obj instanceof AddrRange)
		{
			AddrRange rng = (AddrRange)obj;

			if (this.startAddr > rng.startAddr)
			{
				return 1;
			}
			else if (this.startAddr < rng.startAddr)
			{
				return -1;
			}
			return 0;
		}
		else
		{
			// can't really tell
			return 0;
		}
	}

	@Override
    public final String toString()
	{
		StringBuffer buf = new StringBuffer();
		buf.append("startAddr=");
		buf.append(startAddr);
		buf.append(", lastAddr=");
		buf.append(lastAddr);
		buf.append(", numBytes=");
		buf.append(numBytes);
		buf.append(", systemId=");
		buf.append(systemId);
		buf.append(", dataType=");
		buf.append(dataType);

		return buf.toString();
	}
}

package unnamed;

/**
 * <p>
 * Frame carrying a set of rung location keys.
 * </p>
 */
public final class RungLocations extends SizedFrame
{

	/**
	 * Rung location keys.
	 */
	public TaskKey[] rungLocs;

	/**
	 * Default constructor.
	 */
	public RungLocations()
	{
		// Leaves rungLocs null; the count then reads 0 and getRungLoc returns null for every
		// index.
		super();
	}

	/**
	 * Constructor with an empty pair of keys.
	 * 
	 * @param size
	 *            frame size value.
	 */
	public RungLocations(int size)
	{
		super(size);
		// Two empty slots, so getRungLoc returns null for both until they are filled.
		rungLocs = new TaskKey[2];
	}

	/**
	 * Constructor with the given keys.
	 * 
	 * @param size
	 *            frame size value.
	 * @param key
	 *            set of rung location keys.
	 */
	public RungLocations(int size, TaskKey[] key)
	{
		super(size);
		// The caller's array is kept as is, so later changes to it show here.
		rungLocs = key;
	}

	/**
	 * @return the number of keys.
	 */
	private int rungLocCount()
	{
		return rungLocs != null ? rungLocs.length : 0;
	}

	/**
	 * @return the specified key, or null if the index is out of range.
	 * @param index
	 *            key number
	 */
	public final TaskKey getRungLoc(int index)
	{
		return ((index >= 0) && (index < this.rungLocCount())) ? rungLocs[index] : null;
	}

	/**
	 * @see java.lang.Object#toString()
	 */
	@Override
	public final String toString()
	{
		StringBuffer buf = new StringBuffer();
		buf.append(super.toString());
		buf.append(", rungLocKeys=[");
		for (int ii = 0; ii < this.rungLocCount(); ++ii)
		{
			buf.append(getRungLoc(ii));
			// Every key, the last included, is followed by ", ", e.g. "[a, b, ]".
			buf.append(", ");
		}
		buf.append("]");
		return buf.toString();
	}
}

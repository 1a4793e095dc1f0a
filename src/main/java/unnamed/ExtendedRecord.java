package unnamed;

/**
 * A timed route entry that also carries a slot.
 */
public final class ExtendedRecord extends TimedRouteEntry {

	/**
	 * <code>ExtendedRecord</code> constructor, simply calls the parents constructor
	 * and sets the slot to the value being passed in.
	 * @param msec passed to the parent
	 * @param route passed to the parent
	 * @param sub passed to the parent
	 * @param slot the slot
	 */
	public ExtendedRecord(int msec, int route, int sub, int slot) {
		super(msec, route, sub);
		// slot is inherited from TimedRouteEntry, so it is set only after the parent constructor
		// runs.
		this.slot = slot;
	}
}

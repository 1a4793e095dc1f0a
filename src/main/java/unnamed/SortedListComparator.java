package unnamed;

/**
 * Sorted list comparator
 */
final class SortedListComparator extends NaturalOrderComparator {
	/** parent instance */
	private SortedList list;
    
	/**
	 * Constructor
	 * @param sortedlistmodel model for which this class is a comparator
	 * @param flag unused
	 */
	public SortedListComparator(SortedList sortedlistmodel, boolean flag) {
        super(false);
        this.list = sortedlistmodel;
    }

    /**
     * Compares the given objects by the list's sort field
     * @param obj first object in list
     * @param obj2 second object in list
     */
    @Override
    public final int compare(Object obj, Object obj2) {
        // The "" defaults mean that unless both objects are TableRows, they compare as equal to
        // each other.
        Object fieldname1 = "";
        Object fieldname2 = "";
        if(obj instanceof ValueStore && obj2 instanceof ValueStore) {
            ValueStore row1 = (ValueStore)obj;
            ValueStore row2 = (ValueStore)obj2;
            // list.sortField is read on every comparison, so changing it affects the next sort
            // without a new comparator.
            fieldname1 = row1.getValue2(list.sortColumn);
            fieldname2 = row2.getValue2(list.sortColumn);
        }
        return super.compare(fieldname1, fieldname2);
    }
}

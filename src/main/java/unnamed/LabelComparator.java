package unnamed;

final class LabelComparator implements java.util.Comparator
{

	/*==========================================================*/
	/**
	 * @param theOwner
	 */
	LabelComparator(final TagSearchDialog theOwner)
	{
		// The owner is accepted but not kept.
		super();
	}

	/*==========================================================*/
	/**
	 * @param theOne
	 * @param theTwo
	 */
	@Override
	public final int compare(final Object theOne, final Object theTwo)
	{
		String name1 = ((TagSearchRow) theOne).address;
		String name2 = ((TagSearchRow) theTwo).address;

		int retMe = 1;

		// An empty address (a blank row) sorts after any address.
		if (name1.length() > 0 && name2.length() > 0)
			retMe = name1.compareTo(name2);
		else
			retMe = name2.length() - name1.length();

		return retMe;
	}

	/*==========================================================*/
	/**
	 * @param theOther
	 */
	@Override
	public final boolean equals(final Object theOther)
	{
		// Never equal to any object, itself included.
		return false;
	}

}

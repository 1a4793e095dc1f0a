/*
 * Comparator that casts both arguments to Integer and hands them to the differ's compareRungs;
 * other argument types throw ClassCastException.
 */
package unnamed;

import java.util.Comparator;

final class DelegatingIntComparator implements Comparator
{
	private ProgramDiffer delegate;

	DelegatingIntComparator(ProgramDiffer differ)
	{
		delegate = differ;
	}

	@Override
	public final int compare(Object a, Object b)
	{
		Integer int1 = (Integer) a;
		Integer int2 = (Integer) b;
		Integer int3 = int1;
		Integer int4 = int2;
		return delegate.compareRungs(int3, int4);
	}
}

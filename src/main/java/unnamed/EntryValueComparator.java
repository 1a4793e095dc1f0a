/*
 * Orders Map.Entry objects by their Integer values, smallest first; the compiler argument is
 * ignored.
 */
package unnamed;

import com.renlalio.core.compile.AdcCompiler;

import java.util.Comparator;
import java.util.Map;

public final class EntryValueComparator implements Comparator
{
	public EntryValueComparator(AdcCompiler aCompiler)
	{
	}

	@Override
	public final int compare(Object o1, Object o2)
	{
		Map.Entry e1 = (Map.Entry)o1;
		Map.Entry e2 = (Map.Entry)o2;
		return ((Integer)e1.getValue()).intValue() - ((Integer)e2.getValue()).intValue();
	}
}

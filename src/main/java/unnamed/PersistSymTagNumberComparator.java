/*
 * Comparator that orders persistent symbol tags by ascending number.
 */
package unnamed;

import com.renlalio.common.compile.AdcPersistSymTag;

import java.util.Comparator;

/*
 * Orders persistent symbol tags by their number.
 */

@SuppressWarnings("all")
final class PersistSymTagNumberComparator implements Comparator
{
	PersistSymTagNumberComparator(ConstSymbolTable symbolTable)
	{
	}

	@Override
	public final int compare(Object v1, Object v2)
	{
		// Both arguments are cast to AdcPersistSymTag. For example, numbers 5 and 9 give -4, which
		// places the first tag earlier.
		return ((AdcPersistSymTag)v1).getNumber() - ((AdcPersistSymTag)v2).getNumber();
	}
}

/*
 * Orders TimeSource values by their last update time, comparing only the low 28 bits of each.
 */
package unnamed;

import java.util.Comparator;

final class AddressComparator implements Comparator {
	AddressComparator( final TaskDataModel owner ) {
	}

	@Override
	public final int compare( final Object v1, final Object v2 ) {
		// Both masked values lie between 0 and 2^28-1, so their difference always fits in an int.
		// For example, 0x10000005 masks to 5.
		return (int) ((((TimeSource) v1).getLastUpdate() & 0xFFFFFFFL) - (((TimeSource) v2).getLastUpdate() & 0xFFFFFFFL));
	}

	@Override
	public final boolean equals( final Object obj ) {
		return super.equals( obj );
	}

}

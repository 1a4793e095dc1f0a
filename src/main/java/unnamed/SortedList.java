package unnamed;

import java.util.Collections;

/**
 * Variant of the RowTableModel that enforces ordering
 * across all elements.
 */
public final class SortedList extends RowTableModel {

    @Override
    final void sortRows() {
        // A negative sortColumn or null rows leaves the order unchanged. Descending order is the
        // ascending sort reversed.
        if (sortColumn > -1 && rows != null) {
        	SortedListComparator comparator = new SortedListComparator(this, false);
		    Collections.sort(rows, comparator);
			if (!ascending) {
			    Collections.reverse(rows);
			}                    
        }
    }
}

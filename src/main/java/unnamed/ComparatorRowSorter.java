package unnamed;

import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

import javax.swing.RowSorter;
import javax.swing.SortOrder;
import javax.swing.table.TableModel;
import javax.swing.table.TableRowSorter;

public final class ComparatorRowSorter extends TableRowSorter {
    /**
     * @param model the table model
     */
    public ComparatorRowSorter(final TableModel model) {
        super(model);
    }
    
    /**
     * @param model the table model
     * @param comparators the comparators, one per column
     */
    @SuppressWarnings("unchecked")
    public ComparatorRowSorter(final TableModel model, 
    						   final Comparator... comparators) {
        super(model);
        // Comparator i is set on column i; columns past the array keep the sorter's default.
        for (int i = 0; i < comparators.length; i++) {
            setComparator(i, comparators[i]);
        }
    }
    
    @Override
    public final void toggleSortOrder(final int column) {
        if (getComparator(column) != null) {
            int sortColumn = column;
            SortOrder sortOrder = SortOrder.UNSORTED;
            // save off the current column and order
            @SuppressWarnings("unchecked")
			List sortKeys = getSortKeys();
            // Only the primary key is read; the new list holds a single key, so any secondary keys
            // are dropped.
            if (sortKeys !=
                null && !sortKeys.isEmpty()) {
                RowSorter.SortKey sortKey = (RowSorter.SortKey) sortKeys.get(0);
                sortColumn = sortKey.getColumn();
                sortOrder = sortKey.getSortOrder();
            }
            // cycle ascending, descending, unsorted on the same column
            sortOrder = sortColumn == column && sortOrder != SortOrder.UNSORTED ? 
            				(sortOrder == 
            				SortOrder.ASCENDING ? 
            					SortOrder.DESCENDING : SortOrder.UNSORTED) : 
            						SortOrder.ASCENDING;
            // set the new sort order
            setSortKeys(Arrays.asList(new RowSorter.SortKey(column, sortOrder)));
        }
    }
}

/*
 * Extends JIDE's FilterableTableModel so a row's filters can be joined by AND or by OR, as
 * isAndMode() tells. shouldBeFiltered judges one row against the column filters of each visible
 * column, the global filters and the global flipped filters, skipping disabled filters and hidden
 * columns. The verdict is returned as soon as one filter settles it.
 */
package unnamed;

import com.jidesoft.grid.Filter;
import com.jidesoft.grid.FilterableTableModel;
import com.jidesoft.grid.TableFilter;

import java.util.List;

import javax.swing.table.TableModel;

public class AndOrFilterableTableModel
    extends FilterableTableModel {
    public AndOrFilterableTableModel(TableModel tm) {
        super(tm);
    }

    protected boolean shouldBeFiltered(int row, List globalFilters, List globalFlippedFilters, List[] columnFilters) {
        // In AND mode the row starts shown and the first enabled filter that filters a value hides
        // it; in OR mode it starts hidden and the first filter that lets a value through shows it.
        // For example, in AND mode a filter that passes followed by one that filters returns true
        // at the second, while in OR mode a first filter that passes returns false at once.
        boolean shouldBeFiltered = !isAndMode();
        // set once any enabled filter lets a value through
        boolean passed = false;
        if (isFiltersApplied() && !_filters.isEmpty()) {
            // see if this row should be filtered.
            int columnCount = _model.getColumnCount();

            // Visibility is read once per row and reused by the flipped-filter pass below.
            boolean[] isVisibleColumn = new boolean[columnCount];
            for (int i = 0; i < isVisibleColumn.length; i++)
                isVisibleColumn[i] = isColumnVisible(i);

            for (int c = 0; c < columnCount; c++) { // check for every value of each column
                if (!isVisibleColumn[c]) { // if the column is hidden we don't care about what's in this column
                }
                else {
                    List applicableFilters = columnFilters[c]; // columnFilters should be the list of filters being applied to column c
                    if (applicableFilters != null) {
                        // The cell value is fetched from the underlying model once per column and
                        // shared by all of that column's filters.
                        Object value = _model.getValueAt(row, c);
                        for (int i = 0; i < applicableFilters.size(); i++) {
                            Filter filter = (Filter)applicableFilters.get(i);
                            if (!filter.isEnabled())
                                continue;

                            // A TableFilter is told the cell's column and row before it judges the
                            // value, so it can use the cell's position.
                            if (filter instanceof TableFilter) {
                                ((TableFilter)filter).setColumnIndex(c);
                                ((TableFilter)filter).setRowIndex(row);
                            }

                            if (filter.isValueFiltered(value))
                                shouldBeFiltered = true;
                            else
                                passed = true;

                            if (isAndMode() && shouldBeFiltered)
                                return true;

                            if (!isAndMode() && passed)
                                return false;
                        }
                    }

                    // Every global filter is applied to each visible column's value in turn, so
                    // with OR one passing column is enough and with AND one filtered column is
                    // enough.
                    if (globalFilters != null) {
                        Object value = _model.getValueAt(row, c);
                        for (int i = 0; i < globalFilters.size(); i++) {
                            Filter filter = (Filter)globalFilters.get(i);
                            if (!filter.isEnabled())
                                continue;

                            if (filter instanceof TableFilter) {
                                ((TableFilter)filter).setColumnIndex(c);
                                ((TableFilter)filter).setRowIndex(row);
                            }
                            if (filter.isValueFiltered(value)) {
                                shouldBeFiltered = true;
                            }
                            else {
                                passed = true;
                            }
                            if (isAndMode() && shouldBeFiltered) {
                                return true;
                            }
                            if (!isAndMode() && passed) {
                                return false;
                            }
                        }
                    }
                }
            }

            // Flipped filters are judged once per filter over the whole row, not once per column.
            if (globalFlippedFilters != null) {
                for (int i = 0; i < globalFlippedFilters.size(); i++) {
                    if (!((Filter)globalFlippedFilters.get(i)).isEnabled())
                        continue;
                    // The filter counts as filtering only if it filters the value of every visible column.
                    boolean allTrue = true;
                    for (int c = 0; c < columnCount; c++) {
                        if (!isVisibleColumn[c])
                            continue;
                        Object value = _model.getValueAt(row, c);
                        Filter filter = (Filter)globalFlippedFilters.get(i);
                        if (!filter.isEnabled())
                            continue;
                        if (filter instanceof TableFilter) {
                            ((TableFilter)filter).setColumnIndex(c);
                            ((TableFilter)filter).setRowIndex(row);
                        }
                        if (!filter.isValueFiltered(value)) {
                            allTrue = false;
                            break;
                        }
                    }
                    if (allTrue) { // filtered in every visible column
                        shouldBeFiltered = true;
                    }
                    else {
                        passed = true;
                    }
                    if (isAndMode() && shouldBeFiltered) {
                        return true;
                    }
                    if (!isAndMode() && passed) {
                        return false;
                    }
                }
            }
        }
        // Reached only when no filter settled the row, so the starting value chosen by the mode
        // decides.
        return shouldBeFiltered;
    }
}

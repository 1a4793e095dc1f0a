/*
 * Stand-in for JIDE's commercial com.jidesoft.grid.FilterableTableModel: shows only the rows of
 * another model that its filters let through. Filters are added per column, or for all columns
 * with column -1; a row is hidden when an enabled column filter hides its value, or when an
 * enabled all-columns filter hides the value of every visible column.
 */
package com.jidesoft.grid;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.swing.JCheckBoxMenuItem;
import javax.swing.JMenuItem;
import javax.swing.event.ChangeListener;
import javax.swing.table.TableModel;

public class FilterableTableModel extends DefaultTableModelWrapper {
    public static final int ALL_COLUMNS = -1;

    /** Every filter added, in order. */
    protected List _filters = new ArrayList();
    private final List<Integer> filterColumns = new ArrayList<Integer>();
    private final Set<Integer> hiddenColumns = new HashSet<Integer>();
    private boolean filtersApplied;
    private boolean andMode = true;
    private final ChangeListener filterListener = e -> refresh();

    public FilterableTableModel(TableModel model) {
        super(model);
    }

    public void addFilter(int column, Filter filter) {
        _filters.add(filter);
        filterColumns.add(column);
        filter.addFilterListener(filterListener);
        refresh();
    }

    public boolean isFiltersApplied() {
        return filtersApplied;
    }

    public void setFiltersApplied(boolean applied) {
        this.filtersApplied = applied;
        refresh();
    }

    public boolean isAndMode() {
        return andMode;
    }

    public void setAndMode(boolean andMode) {
        this.andMode = andMode;
        refresh();
    }

    /** Columns hidden from the table (see TableColumnChooser) are skipped by the filters. */
    public boolean isColumnVisible(int column) {
        return !hiddenColumns.contains(column);
    }

    public void setColumnVisible(int column, boolean visible) {
        boolean changed = visible ? hiddenColumns.remove(column) : hiddenColumns.add(column);
        if (changed)
            refresh();
    }

    protected void rebuild() {
        if (!filtersApplied || _filters.isEmpty()) {
            _indexes = null;
            return;
        }
        int columnCount = _model.getColumnCount();
        List globalFilters = new ArrayList();
        List[] columnFilters = new List[columnCount];
        for (int i = 0; i < _filters.size(); i++) {
            int c = filterColumns.get(i);
            if (c == ALL_COLUMNS)
                globalFilters.add(_filters.get(i));
            else if (c >= 0 && c < columnCount) {
                if (columnFilters[c] == null)
                    columnFilters[c] = new ArrayList();
                columnFilters[c].add(_filters.get(i));
            }
        }
        int rowCount = _model.getRowCount();
        int[] kept = new int[rowCount];
        int n = 0;
        for (int row = 0; row < rowCount; row++)
            if (!shouldBeFiltered(row, globalFilters, new ArrayList(), columnFilters))
                kept[n++] = row;
        if (n == rowCount) {
            _indexes = null;
        } else {
            _indexes = new int[n];
            System.arraycopy(kept, 0, _indexes, 0, n);
        }
    }

    private static boolean test(Filter filter, Object value, int row, int column) {
        if (filter instanceof TableFilter) {
            ((TableFilter) filter).setColumnIndex(column);
            ((TableFilter) filter).setRowIndex(row);
        }
        return filter.isValueFiltered(value);
    }

    /**
     * Decides whether a row of the inner model is hidden. This model keeps no flipped filters, so
     * globalFlippedFilters comes empty; subclasses may give it a meaning.
     */
    protected boolean shouldBeFiltered(int row, List globalFilters, List globalFlippedFilters, List[] columnFilters) {
        int columnCount = _model.getColumnCount();
        for (int c = 0; c < columnCount; c++) {
            if (columnFilters[c] == null || !isColumnVisible(c))
                continue;
            Object value = _model.getValueAt(row, c);
            for (Object o : columnFilters[c]) {
                Filter filter = (Filter) o;
                if (filter.isEnabled() && test(filter, value, row, c))
                    return true;
            }
        }
        for (Object o : globalFilters) {
            Filter filter = (Filter) o;
            if (!filter.isEnabled())
                continue;
            boolean passedSomewhere = false;
            for (int c = 0; c < columnCount && !passedSomewhere; c++)
                if (isColumnVisible(c) && !test(filter, _model.getValueAt(row, c), row, c))
                    passedSomewhere = true;
            if (!passedSomewhere)
                return true;
        }
        return false;
    }

    /** One check box per filter on the given model column (and the all-columns filters). */
    public JMenuItem[] getPopupMenuItems(int column) {
        List<JMenuItem> items = new ArrayList<JMenuItem>();
        for (int i = 0; i < _filters.size(); i++) {
            int c = filterColumns.get(i);
            if (c != column && c != ALL_COLUMNS)
                continue;
            final Filter filter = (Filter) _filters.get(i);
            final JCheckBoxMenuItem item = new JCheckBoxMenuItem(filter.getName(), filter.isEnabled());
            item.addActionListener(e -> filter.setEnabled(item.isSelected()));
            items.add(item);
        }
        return items.toArray(new JMenuItem[0]);
    }
}

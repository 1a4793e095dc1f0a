/*
 * Stand-in for JIDE's commercial com.jidesoft.grid.SortableTableModel: shows another model's
 * rows sorted on one or more columns. The ordering is done by Swing's TableRowSorter; values
 * compare naturally when Comparable (numbers by value), otherwise by their text.
 */
package com.jidesoft.grid;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import javax.swing.JMenuItem;
import javax.swing.RowSorter;
import javax.swing.SortOrder;
import javax.swing.event.TableModelEvent;
import javax.swing.table.TableModel;
import javax.swing.table.TableRowSorter;

public class SortableTableModel extends DefaultTableModelWrapper {
    private static final Comparator<Object> VALUE_ORDER = new Comparator<Object>() {
        @SuppressWarnings({ "unchecked", "rawtypes" })
        public int compare(Object a, Object b) {
            if (a instanceof Number && b instanceof Number)
                return Double.compare(((Number) a).doubleValue(), ((Number) b).doubleValue());
            if (a instanceof Comparable && a.getClass() == b.getClass())
                return ((Comparable) a).compareTo(b);
            return String.valueOf(a).compareToIgnoreCase(String.valueOf(b));
        }
    };

    private final List<RowSorter.SortKey> sortKeys = new ArrayList<RowSorter.SortKey>();
    private final TableRowSorter<TableModel> sorter;
    private boolean autoResort = true;

    public SortableTableModel(TableModel model) {
        super(model);
        sorter = new TableRowSorter<TableModel>(model) {
            // Every column gets the same comparator here, whatever its column class; JIDE's
            // SortableTableModel instead looks up a comparator for each column's class through its
            // ObjectComparatorManager.
            public Comparator<?> getComparator(int column) {
                return VALUE_ORDER;
            }

            protected boolean useToString(int column) {
                return false;
            }
        };
        sorter.setMaxSortKeys(Integer.MAX_VALUE);
        rebuild();
    }

    protected void rebuild() {
        if (sorter == null || sortKeys.isEmpty()) {
            _indexes = null;
            return;
        }
        sorter.setSortKeys(new ArrayList<RowSorter.SortKey>(sortKeys));
        sorter.allRowsChanged();
        int[] indexes = new int[sorter.getViewRowCount()];
        for (int i = 0; i < indexes.length; i++)
            indexes[i] = sorter.convertRowIndexToModel(i);
        _indexes = indexes;
    }

    /** With auto-resort off, value updates keep the current order until the next sort. */
    public void tableChanged(TableModelEvent e) {
        if (!autoResort && _indexes != null && e.getType() == TableModelEvent.UPDATE
                && e.getFirstRow() != TableModelEvent.HEADER_ROW && _indexes.length == _model.getRowCount()) {
            if (e.getFirstRow() == e.getLastRow()) {
                int row = getVisualRowAt(e.getFirstRow());
                if (row != -1)
                    fireTableChanged(new TableModelEvent(this, row, row, e.getColumn()));
            } else {
                fireTableDataChanged();
            }
            return;
        }
        if (e.getFirstRow() == TableModelEvent.HEADER_ROW) {
            sorter.modelStructureChanged();
            sortKeys.clear();
        }
        super.tableChanged(e);
    }

    public boolean isAutoResort() {
        return autoResort;
    }

    public void setAutoResort(boolean autoResort) {
        this.autoResort = autoResort;
    }

    /** 0 when unsorted, 1 ascending, -1 descending. */
    public int getSortOrder(int column) {
        for (RowSorter.SortKey key : sortKeys)
            if (key.getColumn() == column)
                return key.getSortOrder() == SortOrder.DESCENDING ? -1 : 1;
        return 0;
    }

    /** Position (0 first) of the column among the sorted columns, or -1. */
    public int getSortRank(int column) {
        for (int i = 0; i < sortKeys.size(); i++)
            if (sortKeys.get(i).getColumn() == column)
                return i;
        return -1;
    }

    public int getSortedColumnCount() {
        return sortKeys.size();
    }

    public List<RowSorter.SortKey> getSortKeys() {
        return new ArrayList<RowSorter.SortKey>(sortKeys);
    }

    public void setSortKeys(List<RowSorter.SortKey> keys) {
        sortKeys.clear();
        for (RowSorter.SortKey key : keys)
            if (key.getColumn() >= 0 && key.getColumn() < getColumnCount())
                sortKeys.add(key);
        refresh();
    }

    /** Sorts on the column; with multi the column is added after the ones already sorted. */
    public void sortColumn(int column, boolean multi, boolean ascending) {
        if (!multi)
            sortKeys.clear();
        unsort(column);
        sortKeys.add(new RowSorter.SortKey(column, ascending ? SortOrder.ASCENDING : SortOrder.DESCENDING));
        refresh();
    }

    /** Cycles the column through ascending, descending and unsorted. */
    public void toggleSortOrder(int column, boolean multi) {
        int order = getSortOrder(column);
        if (order == 0)
            sortColumn(column, multi, true);
        else if (order == 1)
            sortColumn(column, true, false);
        else
            unsortColumn(column);
    }

    private void unsort(int column) {
        for (int i = sortKeys.size() - 1; i >= 0; i--)
            if (sortKeys.get(i).getColumn() == column)
                sortKeys.remove(i);
    }

    public void unsortColumn(int column) {
        int before = sortKeys.size();
        unsort(column);
        if (sortKeys.size() != before)
            refresh();
    }

    /** Menu items to sort the given model column either way or drop it from the sort. */
    public JMenuItem[] getPopupMenuItems(final int column) {
        if (column < 0 || column >= getColumnCount())
            return new JMenuItem[0];
        JMenuItem ascending = new JMenuItem("Sort Ascending");
        ascending.addActionListener(e -> sortColumn(column, false, true));
        JMenuItem descending = new JMenuItem("Sort Descending");
        descending.addActionListener(e -> sortColumn(column, false, false));
        JMenuItem unsort = new JMenuItem("Unsort");
        unsort.addActionListener(e -> unsortColumn(column));
        unsort.setEnabled(getSortOrder(column) != 0);
        return new JMenuItem[] { ascending, descending, unsort };
    }
}

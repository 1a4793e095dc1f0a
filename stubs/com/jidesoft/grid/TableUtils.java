/*
 * Stand-in for JIDE's commercial com.jidesoft.grid.TableUtils: column sizing, column layout and
 * sort order as preference strings, selection save/restore across model changes, and column
 * width synchronisation between tables. The preference strings are this stand-in's own format:
 * "modelIndex:width;..." (or "name:width;...") in view order, and "modelIndex:A|D;..." for sorts.
 */
package com.jidesoft.grid;

import java.awt.Component;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JTable;
import javax.swing.RowSorter;
import javax.swing.SortOrder;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.TableColumnModelEvent;
import javax.swing.event.TableColumnModelListener;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;
import javax.swing.table.TableModel;

/**
 * Sizes columns to their rendered cells, turns column order, widths and sort keys into
 * semicolon-separated strings and back, keeps selections as innermost-model rows, and copies
 * column widths from one table to another. Layout strings are applied through TableColumnChooser,
 * so unlisted columns are hidden. Sort strings go to the first SortableTableModel met while
 * unwrapping the model, and are ignored when there is none.
 */
public class TableUtils {
    /** Rows measured per column when sizing; longer tables are sized on their first rows. */
    private static final int MAX_MEASURED_ROWS = 500;

    public static void autoResizeAllColumns(JTable table) {
        autoResizeAllColumns(table, true);
    }

    /** Sets each column's width to its widest cell (and header, when includeHeader). */
    public static void autoResizeAllColumns(JTable table, boolean includeHeader) {
        TableColumnModel cm = table.getColumnModel();
        int rows = Math.min(table.getRowCount(), MAX_MEASURED_ROWS);
        for (int c = 0; c < cm.getColumnCount(); c++) {
            TableColumn column = cm.getColumn(c);
            int width = 15;
            if (includeHeader && table.getTableHeader() != null) {
                TableCellRenderer hr = column.getHeaderRenderer() != null ? column.getHeaderRenderer()
                        : table.getTableHeader().getDefaultRenderer();
                Component comp = hr.getTableCellRendererComponent(table, column.getHeaderValue(), false, false, -1, c);
                width = Math.max(width, comp.getPreferredSize().width);
            }
            for (int r = 0; r < rows; r++) {
                Component comp = table.prepareRenderer(table.getCellRenderer(r, c), r, c);
                width = Math.max(width, comp.getPreferredSize().width);
            }
            width += cm.getColumnMargin() + 4;
            column.setPreferredWidth(width);
            column.setWidth(width);
        }
        table.doLayout();
    }

    private static String layout(JTable table, boolean byName) {
        StringBuilder sb = new StringBuilder();
        TableColumnModel cm = table.getColumnModel();
        for (int i = 0; i < cm.getColumnCount(); i++) {
            TableColumn column = cm.getColumn(i);
            if (sb.length() > 0)
                sb.append(';');
            sb.append(byName ? table.getModel().getColumnName(column.getModelIndex())
                    : String.valueOf(column.getModelIndex()));
            sb.append(':').append(column.getWidth());
        }
        return sb.toString();
    }

    private static void applyLayout(JTable table, String pref, boolean byName) {
        if (pref == null || pref.isEmpty())
            return;
        TableModel model = table.getModel();
        List<int[]> wanted = new ArrayList<int[]>();
        // For 3:80;0:120, model column 3 ends at view 0 with width 80 and column 0 at view 1 with
        // width 120, and every other column is hidden. lastIndexOf lets a column name hold a
        // colon. A non-numeric index or width throws NumberFormatException.
        for (String entry : pref.split(";")) {
            int colon = entry.lastIndexOf(':');
            if (colon <= 0)
                continue;
            String key = entry.substring(0, colon);
            int modelIndex = -1;
            if (byName) {
                for (int i = 0; i < model.getColumnCount() && modelIndex == -1; i++)
                    if (key.equals(model.getColumnName(i)))
                        modelIndex = i;
            } else {
                modelIndex = Integer.parseInt(key);
            }
            if (modelIndex >= 0 && modelIndex < model.getColumnCount())
                wanted.add(new int[] { modelIndex, Integer.parseInt(entry.substring(colon + 1)) });
        }
        if (wanted.isEmpty())
            return;
        for (int i = 0; i < model.getColumnCount(); i++) {
            boolean listed = false;
            for (int[] w : wanted)
                listed |= w[0] == i;
            if (!listed)
                TableColumnChooser.hideColumn(table, i);
        }
        TableColumnModel cm = table.getColumnModel();
        for (int view = 0; view < wanted.size(); view++) {
            int[] w = wanted.get(view);
            TableColumnChooser.showColumn(table, w[0], view);
            for (int i = 0; i < cm.getColumnCount(); i++) {
                if (cm.getColumn(i).getModelIndex() == w[0]) {
                    if (i != view)
                        cm.moveColumn(i, view);
                    cm.getColumn(view).setPreferredWidth(w[1]);
                    cm.getColumn(view).setWidth(w[1]);
                    break;
                }
            }
        }
    }

    public static String getTablePreference(JTable table) {
        return layout(table, false);
    }

    public static void setTablePreference(JTable table, String pref) {
        applyLayout(table, pref, false);
    }

    public static String getTablePreferenceByName(JTable table) {
        return layout(table, true);
    }

    public static void setTablePreferenceByName(JTable table, String pref) {
        applyLayout(table, pref, true);
    }

    private static SortableTableModel sortableModel(JTable table) {
        TableModel m = table.getModel();
        while (m instanceof DefaultTableModelWrapper) {
            if (m instanceof SortableTableModel)
                return (SortableTableModel) m;
            m = ((DefaultTableModelWrapper) m).getActualModel();
        }
        return null;
    }

    public static String getSortableTablePreference(JTable table) {
        SortableTableModel stm = sortableModel(table);
        StringBuilder sb = new StringBuilder();
        if (stm != null) {
            for (RowSorter.SortKey key : stm.getSortKeys()) {
                if (sb.length() > 0)
                    sb.append(';');
                sb.append(key.getColumn()).append(':').append(key.getSortOrder() == SortOrder.DESCENDING ? 'D' : 'A');
            }
        }
        return sb.toString();
    }

    public static void setSortableTablePreference(JTable table, String pref) {
        SortableTableModel stm = sortableModel(table);
        if (stm == null || pref == null)
            return;
        List<RowSorter.SortKey> keys = new ArrayList<RowSorter.SortKey>();
        for (String entry : pref.split(";")) {
            int colon = entry.indexOf(':');
            if (colon <= 0)
                continue;
            keys.add(new RowSorter.SortKey(Integer.parseInt(entry.substring(0, colon)),
                    entry.endsWith("D") ? SortOrder.DESCENDING : SortOrder.ASCENDING));
        }
        stm.setSortKeys(keys);
    }

    /** The selected rows as rows of the innermost model, for loadSelection after a change. */
    public static int[] saveSelection(JTable table) {
        int[] rows = table.getSelectedRows();
        for (int i = 0; i < rows.length; i++)
            rows[i] = TableModelWrapperUtils.getActualRowAt(table.getModel(), rows[i]);
        return rows;
    }

    /** Selects again the innermost-model rows from saveSelection that are still shown. */
    public static void loadSelection(JTable table, int[] selection) {
        table.clearSelection();
        if (selection == null)
            return;
        for (int actualRow : selection) {
            int row = TableModelWrapperUtils.getVisualRowAt(table.getModel(), actualRow);
            if (row >= 0 && row < table.getRowCount())
                table.addRowSelectionInterval(row, row);
        }
    }

    /** Gives table the column widths of master (by model index), now and whenever master's change. */
    public static void synchronizeTableColumn(final JTable table, final JTable master) {
        final Runnable copy = () -> {
            TableColumnModel from = master.getColumnModel();
            TableColumnModel to = table.getColumnModel();
            for (int i = 0; i < from.getColumnCount(); i++) {
                TableColumn source = from.getColumn(i);
                for (int j = 0; j < to.getColumnCount(); j++) {
                    TableColumn target = to.getColumn(j);
                    if (target.getModelIndex() == source.getModelIndex() && target.getWidth() != source.getWidth()) {
                        target.setPreferredWidth(source.getWidth());
                        target.setWidth(source.getWidth());
                    }
                }
            }
        };
        copy.run();
        master.getColumnModel().addColumnModelListener(new TableColumnModelListener() {
            // DefaultTableColumnModel fires columnMarginChanged when a column's width changes, so
            // resizing the master reaches here. Added, removed or moved columns are copied only at
            // the next width change.
            public void columnMarginChanged(ChangeEvent e) {
                copy.run();
            }

            public void columnAdded(TableColumnModelEvent e) {
            }

            public void columnRemoved(TableColumnModelEvent e) {
            }

            public void columnMoved(TableColumnModelEvent e) {
            }

            public void columnSelectionChanged(ListSelectionEvent e) {
            }
        });
    }
}

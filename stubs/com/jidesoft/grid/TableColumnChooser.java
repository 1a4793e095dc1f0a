/*
 * Stand-in for JIDE's commercial com.jidesoft.grid.TableColumnChooser: lets the user hide and
 * show table columns from a header context menu (install) or a dialog. The chooser used for the
 * menu is the table's "TableColumnChooser" client property when it holds one; the client
 * properties "TableColumnChooser.FixedColumns" (model columns that cannot be hidden) and
 * "TableColumnChooser.HiddenColumns" (model columns left out of the menu) are honoured.
 */
package com.jidesoft.grid;

import java.awt.Dialog;
import java.awt.Frame;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.util.HashMap;
import java.util.Map;

import javax.swing.JCheckBoxMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.JTable;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;
import javax.swing.table.TableModel;

public class TableColumnChooser {
    private static final String INSTALLED = "TableColumnChooser.Installed";
    private static final String REMOVED = "TableColumnChooser.RemovedColumns";

    public TableColumnChooser() {
    }

    /** Adds the column menu to the table header (once). */
    public static void install(final JTable table) {
        final JTableHeader header = table.getTableHeader();
        if (header == null || table.getClientProperty(INSTALLED) != null)
            return;
        MouseListener l = new MouseAdapter() {
            public void mousePressed(MouseEvent e) {
                popup(e);
            }

            public void mouseReleased(MouseEvent e) {
                popup(e);
            }

            private void popup(MouseEvent e) {
                if (!e.isPopupTrigger())
                    return;
                Object o = table.getClientProperty("TableColumnChooser");
                TableColumnChooser chooser = o instanceof TableColumnChooser ? (TableColumnChooser) o
                        : new TableColumnChooser();
                JPopupMenu menu = new JPopupMenu();
                chooser.createColumnChooserMenuItems(menu, header, intsProperty(table, "TableColumnChooser.FixedColumns"),
                        intsProperty(table, "TableColumnChooser.HiddenColumns"), header.columnAtPoint(e.getPoint()));
                if (menu.getComponentCount() > 0)
                    menu.show(header, e.getX(), e.getY());
            }
        };
        header.addMouseListener(l);
        table.putClientProperty(INSTALLED, l);
    }

    private static int[] intsProperty(JTable table, String key) {
        Object o = table.getClientProperty(key);
        return o instanceof int[] ? (int[]) o : null;
    }

    static boolean contains(int[] values, int value) {
        if (values != null)
            for (int v : values)
                if (v == value)
                    return true;
        return false;
    }

    /**
     * Adds one check box per model column (except the hidden ones) to show or hide it; fixed
     * columns cannot be unchecked. clickedColumn is the view column under the mouse, or -1.
     */
    protected void createColumnChooserMenuItems(JPopupMenu popup, JTableHeader header, int[] fixedColumns,
            int[] hiddenColumns, int clickedColumn) {
        final JTable table = header.getTable();
        TableModel model = table.getModel();
        for (int i = 0; i < model.getColumnCount(); i++) {
            if (contains(hiddenColumns, i))
                continue;
            final int column = i;
            final JCheckBoxMenuItem item = new JCheckBoxMenuItem(model.getColumnName(i), isVisibleColumn(table, i));
            item.setEnabled(!contains(fixedColumns, i));
            item.addActionListener(e -> {
                if (item.isSelected())
                    showColumn(table, column, -1);
                else
                    hideColumn(table, column);
            });
            popup.add(item);
        }
    }

    public static boolean isVisibleColumn(JTable table, int modelIndex) {
        return findColumn(table.getColumnModel(), modelIndex) != null;
    }

    private static TableColumn findColumn(TableColumnModel cm, int modelIndex) {
        for (int i = 0; i < cm.getColumnCount(); i++)
            if (cm.getColumn(i).getModelIndex() == modelIndex)
                return cm.getColumn(i);
        return null;
    }

    @SuppressWarnings("unchecked")
    private static Map<Integer, TableColumn> removed(JTable table) {
        Object o = table.getClientProperty(REMOVED);
        if (!(o instanceof Map)) {
            o = new HashMap<Integer, TableColumn>();
            table.putClientProperty(REMOVED, o);
        }
        return (Map<Integer, TableColumn>) o;
    }

    private static void setFilterColumnVisible(JTable table, int modelIndex, boolean visible) {
        TableModel m = table.getModel();
        while (m instanceof DefaultTableModelWrapper) {
            if (m instanceof FilterableTableModel)
                ((FilterableTableModel) m).setColumnVisible(modelIndex, visible);
            m = ((DefaultTableModelWrapper) m).getActualModel();
        }
    }

    /** Takes the column with this model index out of the table, keeping it for showColumn. */
    public static void hideColumn(JTable table, int modelIndex) {
        TableColumn column = findColumn(table.getColumnModel(), modelIndex);
        if (column == null)
            return;
        removed(table).put(modelIndex, column);
        table.removeColumn(column);
        setFilterColumnVisible(table, modelIndex, false);
    }

    /**
     * Puts the column with this model index back at the given view index, or, with -1, after the
     * visible columns of lower model index.
     */
    public static void showColumn(JTable table, int modelIndex, int viewIndex) {
        TableColumnModel cm = table.getColumnModel();
        if (findColumn(cm, modelIndex) != null || modelIndex < 0 || modelIndex >= table.getModel().getColumnCount())
            return;
        TableColumn column = removed(table).remove(modelIndex);
        if (column == null) {
            column = new TableColumn(modelIndex);
            column.setHeaderValue(table.getModel().getColumnName(modelIndex));
        }
        if (viewIndex < 0) {
            viewIndex = 0;
            for (int i = 0; i < cm.getColumnCount(); i++)
                if (cm.getColumn(i).getModelIndex() < modelIndex)
                    viewIndex = i + 1;
        }
        table.addColumn(column);
        int last = cm.getColumnCount() - 1;
        if (viewIndex < last)
            table.moveColumn(last, viewIndex);
        setFilterColumnVisible(table, modelIndex, true);
    }

    public static TableColumnChooserDialog getTableColumnChooserDialog(Frame owner, JTable table, int[] fixedColumns,
            int[] hiddenColumns) {
        return new TableColumnChooserDialog(owner, table, fixedColumns, hiddenColumns);
    }

    public static TableColumnChooserDialog getTableColumnChooserDialog(Dialog owner, JTable table, int[] fixedColumns,
            int[] hiddenColumns) {
        return new TableColumnChooserDialog(owner, table, fixedColumns, hiddenColumns);
    }
}

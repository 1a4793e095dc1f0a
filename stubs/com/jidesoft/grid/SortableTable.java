/*
 * Stand-in for JIDE's commercial com.jidesoft.grid.SortableTable: a JTable whose model is always
 * wrapped in a SortableTableModel. Clicking a header cycles the column through ascending,
 * descending and unsorted (Ctrl-click adds it to the columns already sorted); the header shows
 * the order with an arrow and, optionally, the column's place in the sort. Cells take the
 * CellStyle of a StyleModel underneath, headers the tool tips of a ToolTipSupport model.
 */
package com.jidesoft.grid;

import java.awt.Color;
import java.awt.Component;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.JViewport;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.TableModelEvent;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableModel;

public class SortableTable extends JTable {
    private boolean sortable = true;
    private boolean showSortOrderNumber = true;
    private boolean clearSelectionOnTableDataChanges = true;
    // JIDE picks cell editors through its own editor manager and prints through its own printer;
    // this stand-in always uses the table's default editors and JTable printing, so these two
    // switches are only kept.
    private boolean cellEditorManagerEnabled = true;
    private boolean tablePrinting = true;
    private Color marginBackground;
    /** Selected rows of the innermost model, kept to restore selection after data changes. */
    private int[] selectedActualRows = new int[0];
    private boolean restoringSelection;

    public SortableTable() {
        super();
        initSortableTable();
    }

    public SortableTable(TableModel model) {
        super(model);
        initSortableTable();
    }

    private void initSortableTable() {
        final JTableHeader header = getTableHeader();
        final TableCellRenderer base = header.getDefaultRenderer();
        header.setDefaultRenderer((table, value, selected, focused, row, column) -> {
            Component c = base.getTableCellRendererComponent(table, value, selected, focused, row, column);
            SortableTableModel stm = getSortableTableModel();
            if (c instanceof JLabel && stm != null) {
                int modelColumn = convertColumnIndexToModel(column);
                int order = stm.getSortOrder(modelColumn);
                JLabel label = (JLabel) c;
                label.setIcon(order == 0 ? null
                        : UIManager.getIcon(order > 0 ? "Table.ascendingSortIcon" : "Table.descendingSortIcon"));
                label.setHorizontalTextPosition(JLabel.LEADING);
                if (order != 0 && showSortOrderNumber && stm.getSortedColumnCount() > 1)
                    label.setText(label.getText() + " " + (stm.getSortRank(modelColumn) + 1));
            }
            return c;
        });
        header.addMouseListener(new MouseAdapter() {
            public void mouseClicked(MouseEvent e) {
                SortableTableModel stm = getSortableTableModel();
                if (!sortable || stm == null || !SwingUtilities.isLeftMouseButton(e) || e.getClickCount() != 1)
                    return;
                int column = header.columnAtPoint(e.getPoint());
                if (column == -1 || header.getCursor().getType() == java.awt.Cursor.E_RESIZE_CURSOR)
                    return;
                if (isEditing())
                    getCellEditor().stopCellEditing();
                stm.toggleSortOrder(convertColumnIndexToModel(column), e.isControlDown());
                header.repaint();
            }
        });
        getSelectionModel().addListSelectionListener(this::rememberSelection);
    }

    private void rememberSelection(ListSelectionEvent e) {
        if (restoringSelection)
            return;
        int[] rows = getSelectedRows();
        for (int i = 0; i < rows.length; i++)
            rows[i] = getActualRowAt(rows[i]);
        selectedActualRows = rows;
    }

    protected JTableHeader createDefaultTableHeader() {
        return new JTableHeader(columnModel) {
            public String getToolTipText(MouseEvent e) {
                TableModel actual = TableModelWrapperUtils.getActualTableModel(SortableTable.this.getModel());
                int column = columnAtPoint(e.getPoint());
                if (actual instanceof ToolTipSupport && column != -1)
                    return ((ToolTipSupport) actual).getToolTipText(convertColumnIndexToModel(column));
                return super.getToolTipText(e);
            }
        };
    }

    /** Wraps the model in a SortableTableModel unless it is one already. */
    public void setModel(TableModel model) {
        if (model != null && !(model instanceof SortableTableModel))
            model = new SortableTableModel(model);
        super.setModel(model);
    }

    /** The SortableTableModel in the table's chain of model wrappers, or null. */
    public SortableTableModel getSortableTableModel() {
        TableModel m = getModel();
        while (m instanceof DefaultTableModelWrapper) {
            if (m instanceof SortableTableModel)
                return (SortableTableModel) m;
            m = ((DefaultTableModelWrapper) m).getActualModel();
        }
        return null;
    }

    public void tableChanged(TableModelEvent e) {
        boolean allRows = e != null && e.getFirstRow() == 0 && e.getLastRow() == Integer.MAX_VALUE;
        int[] keep = selectedActualRows;
        super.tableChanged(e);
        if (allRows && !clearSelectionOnTableDataChanges && keep != null && keep.length > 0) {
            restoringSelection = true;
            try {
                for (int actualRow : keep) {
                    int row = TableModelWrapperUtils.getVisualRowAt(getModel(), actualRow);
                    if (row >= 0 && row < getRowCount())
                        addRowSelectionInterval(row, row);
                }
            } finally {
                restoringSelection = false;
            }
            rememberSelection(null);
        }
    }

    public int getActualRowAt(int row) {
        return TableModelWrapperUtils.getActualRowAt(getModel(), row);
    }

    public Component prepareRenderer(TableCellRenderer renderer, int row, int column) {
        Component c = super.prepareRenderer(renderer, row, column);
        TableModel actual = TableModelWrapperUtils.getActualTableModel(getModel());
        if (actual instanceof StyleModel && ((StyleModel) actual).isCellStyleOn()) {
            int actualRow = getActualRowAt(row);
            CellStyle style = actualRow < 0 ? null
                    : ((StyleModel) actual).getCellStyleAt(actualRow, convertColumnIndexToModel(column));
            if (style != null) {
                if (!isCellSelected(row, column)) {
                    if (style.getBackground() != null)
                        c.setBackground(style.getBackground());
                    if (style.getForeground() != null)
                        c.setForeground(style.getForeground());
                }
                if (style.getFont() != null)
                    c.setFont(style.getFont());
                if (style.getBorder() != null && c instanceof JComponent)
                    ((JComponent) c).setBorder(style.getBorder());
            }
        }
        return c;
    }

    public boolean isSortable() {
        return sortable;
    }

    public void setSortable(boolean sortable) {
        this.sortable = sortable;
    }

    public void setAutoResort(boolean autoResort) {
        SortableTableModel stm = getSortableTableModel();
        if (stm != null)
            stm.setAutoResort(autoResort);
    }

    public void setShowSortOrderNumber(boolean show) {
        this.showSortOrderNumber = show;
        getTableHeader().repaint();
    }

    public void setClearSelectionOnTableDataChanges(boolean clear) {
        this.clearSelectionOnTableDataChanges = clear;
    }

    public void setCellEditorManagerEnabled(boolean enabled) {
        this.cellEditorManagerEnabled = enabled;
    }

    public void setTablePrinting(boolean tablePrinting) {
        this.tablePrinting = tablePrinting;
    }

    public Color getMarginBackground() {
        return marginBackground != null ? marginBackground : getBackground();
    }

    /** Colour of the area of the scroll pane not covered by rows (and of child row margins). */
    public void setMarginBackground(Color color) {
        this.marginBackground = color;
        if (getParent() instanceof JViewport)
            getParent().setBackground(color);
    }

    protected void configureEnclosingScrollPane() {
        super.configureEnclosingScrollPane();
        if (marginBackground != null && getParent() instanceof JViewport)
            getParent().setBackground(marginBackground);
    }
}

/*
 * Stand-in for JIDE's commercial com.jidesoft.grid.HierarchicalTable: a SortableTable whose rows
 * can open (box in the first column, or expandRow) to show a child component under the row. The
 * innermost model must be a HierarchicalTableModel; the child component comes from the
 * HierarchicalTableComponentFactory with the model's child value. Open rows are closed when the
 * rows shift (inserts, deletes, whole-table changes, sorting).
 */
package com.jidesoft.grid;

import java.awt.Component;
import java.awt.Rectangle;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.EventObject;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.swing.SwingUtilities;
import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableModel;

public class HierarchicalTable extends SortableTable {
    /**
     * Listens to the innermost model (not to the table's wrappers): rows inserted or deleted
     * there move under the open child components, so they are closed.
     */
    protected TableModelListener _tableModelListener;
    private TableModel listenedModel;
    private HierarchicalTableComponentFactory componentFactory;
    private final Map<Integer, Component> expanded = new LinkedHashMap<Integer, Component>();
    private final TreeExpandablePanel expandablePanel = new TreeExpandablePanel();
    /** Keeps the other cells of an expanded row to the row's height. */
    private final TreeExpandablePanel rowPanel = new TreeExpandablePanel();

    public HierarchicalTable() {
        super();
        initHierarchicalTable();
    }

    public HierarchicalTable(TableModel model) {
        super(model);
        initHierarchicalTable();
    }

    private void initHierarchicalTable() {
        addMouseListener(new MouseAdapter() {
            public void mousePressed(MouseEvent e) {
                int row = rowAtPoint(e.getPoint());
                int column = columnAtPoint(e.getPoint());
                if (row == -1 || column != 0 || !SwingUtilities.isLeftMouseButton(e))
                    return;
                Rectangle cell = getCellRect(row, 0, false);
                if (e.getX() - cell.x < TreeExpandablePanel.HANDLE_WIDTH && e.getY() - cell.y < getRowHeight()
                        && isExpandable(row)) {
                    if (isExpanded(row))
                        collapseRow(row);
                    else
                        expandRow(row);
                    e.consume();
                }
            }
        });
    }

    public void setModel(TableModel model) {
        super.setModel(model);
        if (_tableModelListener == null) {
            _tableModelListener = e -> {
                if (e.getType() == TableModelEvent.INSERT || e.getType() == TableModelEvent.DELETE)
                    collapseAllRows();
            };
        }
        if (listenedModel != null)
            listenedModel.removeTableModelListener(_tableModelListener);
        listenedModel = TableModelWrapperUtils.getActualTableModel(getModel());
        if (listenedModel != null)
            listenedModel.addTableModelListener(_tableModelListener);
    }

    public void tableChanged(TableModelEvent e) {
        if (expanded != null && !expanded.isEmpty()
                && (e == null || e.getType() != TableModelEvent.UPDATE || e.getFirstRow() == TableModelEvent.HEADER_ROW
                        || e.getLastRow() == Integer.MAX_VALUE))
            collapseAllRows();
        super.tableChanged(e);
    }

    public HierarchicalTableComponentFactory getComponentFactory() {
        return componentFactory;
    }

    public void setComponentFactory(HierarchicalTableComponentFactory factory) {
        collapseAllRows();
        this.componentFactory = factory;
    }

    private HierarchicalTableModel hierarchicalModel() {
        TableModel actual = TableModelWrapperUtils.getActualTableModel(getModel());
        return actual instanceof HierarchicalTableModel ? (HierarchicalTableModel) actual : null;
    }

    public boolean isExpandable(int row) {
        HierarchicalTableModel model = hierarchicalModel();
        int actualRow = getActualRowAt(row);
        return model != null && actualRow >= 0 && model.isHierarchical(actualRow) && model.isExpandable(actualRow);
    }

    public boolean isExpanded(int row) {
        return expanded.containsKey(row);
    }

    public void expandRow(int row) {
        if (isExpanded(row) || componentFactory == null || !isExpandable(row))
            return;
        Object value = hierarchicalModel().getChildValueAt(getActualRowAt(row));
        Component child = componentFactory.createChildComponent(this, value, row);
        if (child == null)
            return;
        expanded.put(row, child);
        add(child);
        setRowHeight(row, getRowHeight() + child.getPreferredSize().height);
        revalidate();
        repaint();
    }

    public void collapseRow(int row) {
        Component child = expanded.remove(row);
        if (child == null)
            return;
        remove(child);
        if (componentFactory != null)
            componentFactory.destroyChildComponent(this, child, row);
        if (row < getRowCount())
            setRowHeight(row, getRowHeight());
        revalidate();
        repaint();
    }

    public void collapseAllRows() {
        if (expanded == null || expanded.isEmpty())
            return;
        List<Integer> rows = new ArrayList<Integer>(expanded.keySet());
        for (Integer row : rows) {
            Component child = expanded.remove(row);
            remove(child);
            if (componentFactory != null)
                componentFactory.destroyChildComponent(this, child, row);
        }
        setRowHeight(getRowHeight());
        revalidate();
        repaint();
    }

    /** Puts each open row's child component under the row. */
    public void doLayout() {
        super.doLayout();
        for (Map.Entry<Integer, Component> entry : expanded.entrySet()) {
            int row = entry.getKey();
            if (row >= getRowCount())
                continue;
            Rectangle r = getCellRect(row, 0, true);
            int top = r.y + getRowHeight();
            entry.getValue().setBounds(0, top, getWidth(), r.y + r.height - top);
            entry.getValue().validate();
        }
    }

    public Component prepareRenderer(TableCellRenderer renderer, int row, int column) {
        Component c = super.prepareRenderer(renderer, row, column);
        if (hierarchicalModel() == null)
            return c;
        if (column == 0) {
            expandablePanel.setActualRenderer(c, true, isExpandable(row), isExpanded(row), getRowHeight());
            return expandablePanel;
        }
        if (isExpanded(row)) {
            rowPanel.setActualRenderer(c, false, false, true, getRowHeight());
            return rowPanel;
        }
        return c;
    }

    /** Keeps a cell editor of an open row to the row itself, above the child component. */
    public boolean editCellAt(int row, int column, EventObject e) {
        boolean editing = super.editCellAt(row, column, e);
        if (editing && isExpanded(row) && getEditorComponent() != null) {
            Rectangle r = getCellRect(row, column, false);
            getEditorComponent().setBounds(r.x, r.y, r.width, getRowHeight());
        }
        return editing;
    }
}

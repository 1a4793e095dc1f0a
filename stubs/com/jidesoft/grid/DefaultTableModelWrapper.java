/*
 * Stand-in for JIDE's commercial com.jidesoft.grid.DefaultTableModelWrapper: a table model that
 * shows the rows of another model through a row index map (null = the same rows in the same
 * order). Sorting and filtering models build on it; TableModelWrapperUtils walks the chain.
 */
package com.jidesoft.grid;

import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.TableModel;

public class DefaultTableModelWrapper extends AbstractTableModel implements TableModelListener {
    protected TableModel _model;
    /** Visible row -> row of _model; null while every row shows in model order. */
    protected int[] _indexes;

    public DefaultTableModelWrapper(TableModel model) {
        _model = model;
        _model.addTableModelListener(this);
    }

    public TableModel getActualModel() {
        return _model;
    }

    public int getActualRowAt(int row) {
        if (_indexes == null)
            return row;
        return row >= 0 && row < _indexes.length ? _indexes[row] : -1;
    }

    public int getVisualRowAt(int actualRow) {
        if (_indexes == null)
            return actualRow;
        for (int i = 0; i < _indexes.length; i++)
            if (_indexes[i] == actualRow)
                return i;
        return -1;
    }

    /** Recomputes _indexes from _model; the plain wrapper keeps every row. */
    protected void rebuild() {
        _indexes = null;
    }

    public int getRowCount() {
        return _indexes == null ? _model.getRowCount() : _indexes.length;
    }

    public int getColumnCount() {
        return _model.getColumnCount();
    }

    public String getColumnName(int column) {
        return _model.getColumnName(column);
    }

    public Class<?> getColumnClass(int column) {
        return _model.getColumnClass(column);
    }

    public boolean isCellEditable(int row, int column) {
        return _model.isCellEditable(getActualRowAt(row), column);
    }

    public Object getValueAt(int row, int column) {
        return _model.getValueAt(getActualRowAt(row), column);
    }

    public void setValueAt(Object value, int row, int column) {
        _model.setValueAt(value, getActualRowAt(row), column);
    }

    /**
     * Passes the inner model's event on. While rows map one to one before and after the change
     * the event keeps its rows; otherwise the whole table is reported changed.
     */
    public void tableChanged(TableModelEvent e) {
        boolean identityBefore = _indexes == null;
        rebuild();
        if (e.getFirstRow() == TableModelEvent.HEADER_ROW)
            fireTableStructureChanged();
        else if (identityBefore && _indexes == null)
            fireTableChanged(new TableModelEvent(this, e.getFirstRow(), e.getLastRow(), e.getColumn(), e.getType()));
        else
            fireTableDataChanged();
    }

    /** Builds the map again and reports all rows changed. */
    public void refresh() {
        rebuild();
        fireTableDataChanged();
    }
}

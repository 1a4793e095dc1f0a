/*
 * Stand-in for JIDE's commercial com.jidesoft.grid.AbstractTableFilter: an AbstractFilter that
 * keeps the row and column of the cell being tested.
 */
package com.jidesoft.grid;

public abstract class AbstractTableFilter extends AbstractFilter implements TableFilter {
    private int columnIndex = -1;
    private int rowIndex = -1;

    public AbstractTableFilter() {
    }

    public AbstractTableFilter(String name) {
        super(name);
    }

    public int getColumnIndex() {
        return columnIndex;
    }

    public void setColumnIndex(int column) {
        this.columnIndex = column;
    }

    public int getRowIndex() {
        return rowIndex;
    }

    public void setRowIndex(int row) {
        this.rowIndex = row;
    }
}

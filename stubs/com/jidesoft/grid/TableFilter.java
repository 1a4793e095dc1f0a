/*
 * Stand-in for JIDE's commercial com.jidesoft.grid.TableFilter: a Filter that is told which table
 * cell (row and column of the filtered model) the value it tests comes from.
 */
package com.jidesoft.grid;

public interface TableFilter extends Filter {
    int getColumnIndex();

    void setColumnIndex(int column);

    int getRowIndex();

    void setRowIndex(int row);
}

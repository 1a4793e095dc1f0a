/*
 * Stand-in for JIDE's commercial com.jidesoft.grid.StyleModel: a table model that gives a
 * CellStyle for each cell (model row and column).
 */
package com.jidesoft.grid;

public interface StyleModel {
    CellStyle getCellStyleAt(int rowIndex, int columnIndex);

    boolean isCellStyleOn();
}

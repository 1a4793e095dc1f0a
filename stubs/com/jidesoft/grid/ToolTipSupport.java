/*
 * Stand-in for JIDE's commercial com.jidesoft.grid.ToolTipSupport: a table model that gives the
 * tool tip of each column header (model column index).
 */
package com.jidesoft.grid;

public interface ToolTipSupport {
    String getToolTipText(int columnIndex);
}

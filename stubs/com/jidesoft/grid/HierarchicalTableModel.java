/*
 * Stand-in for JIDE's commercial com.jidesoft.grid.HierarchicalTableModel: a table model whose
 * rows can open to show a child value (turned into a component by the table's
 * HierarchicalTableComponentFactory).
 */
package com.jidesoft.grid;

public interface HierarchicalTableModel {
    boolean hasChild(int row);

    boolean isExpandable(int row);

    boolean isHierarchical(int row);

    Object getChildValueAt(int row);
}

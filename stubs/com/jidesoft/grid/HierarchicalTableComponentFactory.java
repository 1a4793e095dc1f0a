/*
 * Stand-in for JIDE's commercial com.jidesoft.grid.HierarchicalTableComponentFactory: builds the
 * component shown under an expanded row of a HierarchicalTable, and releases it on collapse.
 */
package com.jidesoft.grid;

import java.awt.Component;

public interface HierarchicalTableComponentFactory {
    Component createChildComponent(HierarchicalTable table, Object value, int row);

    void destroyChildComponent(HierarchicalTable table, Component component, int row);
}

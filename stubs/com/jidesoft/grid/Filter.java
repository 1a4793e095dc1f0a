/*
 * Stand-in for JIDE's commercial com.jidesoft.grid.Filter: decides whether a value is hidden
 * (filtered out) by a FilterableTableModel.
 */
package com.jidesoft.grid;

import javax.swing.event.ChangeListener;

public interface Filter {
    String getName();

    boolean isEnabled();

    void setEnabled(boolean enabled);

    /** Returns true when the value is to be hidden. */
    boolean isValueFiltered(Object value);

    /** Told when the filter's settings or content change, so the model filters again. */
    void addFilterListener(ChangeListener l);
}

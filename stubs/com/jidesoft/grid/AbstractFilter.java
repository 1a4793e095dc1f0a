/*
 * Stand-in for JIDE's commercial com.jidesoft.grid.AbstractFilter: a named Filter with an enabled
 * flag that tells its listeners (the filtering models) when it changes.
 */
package com.jidesoft.grid;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.event.EventListenerList;

public abstract class AbstractFilter implements Filter {
    private String name;
    private boolean enabled = true;
    private final EventListenerList listeners = new EventListenerList();

    public AbstractFilter() {
    }

    public AbstractFilter(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        if (this.enabled != enabled) {
            this.enabled = enabled;
            fireFilterContentChanged();
        }
    }

    public void addFilterListener(ChangeListener l) {
        listeners.add(ChangeListener.class, l);
    }

    public void fireFilterContentChanged() {
        ChangeEvent e = new ChangeEvent(this);
        for (ChangeListener l : listeners.getListeners(ChangeListener.class))
            l.stateChanged(e);
    }

    public String toString() {
        return name;
    }
}

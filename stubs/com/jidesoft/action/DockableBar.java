/*
 * Stand-in for JIDE's commercial com.jidesoft.action.DockableBar: a tool bar (a JToolBar here)
 * that a DockableBarManager places in rows at the top of the holder window. Bars with the same
 * init index share a row; a stretched bar fills its row.
 */
package com.jidesoft.action;

import javax.swing.JToolBar;

public class DockableBar extends JToolBar {
    private int initIndex;
    private boolean stretch;
    private boolean rearrangable = true;
    private boolean hidable = true;
    private boolean floatable = true;
    DockableBarManager manager;

    public DockableBar() {
        this("");
    }

    public DockableBar(String title) {
        super(title);
        setRollover(true);
    }

    public String getTitle() {
        return getName();
    }

    public int getInitIndex() {
        return initIndex;
    }

    public void setInitIndex(int initIndex) {
        this.initIndex = initIndex;
    }

    public boolean isStretch() {
        return stretch;
    }

    public void setStretch(boolean stretch) {
        this.stretch = stretch;
    }

    /** In its row a bar keeps its preferred width unless it stretches. */
    public java.awt.Dimension getMaximumSize() {
        return stretch ? super.getMaximumSize() : getPreferredSize();
    }

    public boolean isRearrangable() {
        return rearrangable;
    }

    public void setRearrangable(boolean rearrangable) {
        this.rearrangable = rearrangable;
        updateFloatable();
    }

    public boolean isHidable() {
        return hidable;
    }

    public void setHidable(boolean hidable) {
        this.hidable = hidable;
    }

    /** The bar's own setting; it can be dragged out only if the manager allows it as well. */
    public void setFloatable(boolean floatable) {
        this.floatable = floatable;
        updateFloatable();
    }

    boolean isOwnFloatable() {
        return floatable;
    }

    void updateFloatable() {
        boolean allowed = floatable && rearrangable;
        if (manager != null)
            allowed = allowed && manager.isFloatable() && manager.isRearrangable();
        super.setFloatable(allowed);
    }

    /** Draws the bar's background only when true. */
    public void setPaintBackground(boolean paint) {
        setOpaque(paint);
    }
}

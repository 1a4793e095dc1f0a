/*
 * Stand-in for JIDE's commercial com.jidesoft.docking.DockContext: the per-frame flags a
 * DockingManager checks before letting the user dock or hide a DockableFrame.
 */
package com.jidesoft.docking;

public class DockContext {
    private boolean dockable = true;
    private boolean hidable = true;

    public boolean isDockable() {
        return dockable;
    }

    public void setDockable(boolean dockable) {
        this.dockable = dockable;
    }

    public boolean isHidable() {
        return hidable;
    }

    public void setHidable(boolean hidable) {
        this.hidable = hidable;
    }
}

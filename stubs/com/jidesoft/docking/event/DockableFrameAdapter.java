/*
 * Stand-in for JIDE's commercial com.jidesoft.docking.event.DockableFrameAdapter: a
 * DockableFrameListener that ignores every event, for subclasses to override what they need.
 */
package com.jidesoft.docking.event;

public abstract class DockableFrameAdapter implements DockableFrameListener {
    public void dockableFrameAdded(DockableFrameEvent e) {}
    public void dockableFrameRemoved(DockableFrameEvent e) {}
    public void dockableFrameShown(DockableFrameEvent e) {}
    public void dockableFrameHidden(DockableFrameEvent e) {}
    public void dockableFrameDocked(DockableFrameEvent e) {}
    public void dockableFrameFloating(DockableFrameEvent e) {}
    public void dockableFrameAutohidden(DockableFrameEvent e) {}
    public void dockableFrameAutohideShowing(DockableFrameEvent e) {}
    public void dockableFrameActivated(DockableFrameEvent e) {}
    public void dockableFrameDeactivated(DockableFrameEvent e) {}
    public void dockableFrameTabShown(DockableFrameEvent e) {}
    public void dockableFrameTabHidden(DockableFrameEvent e) {}
    public void dockableFrameMaximized(DockableFrameEvent e) {}
    public void dockableFrameRestored(DockableFrameEvent e) {}
}

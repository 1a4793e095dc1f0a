/*
 * Stand-in for JIDE's commercial com.jidesoft.docking.event.DockableFrameEvent: the event a
 * DockingManager sends to a DockableFrame's listeners when the frame's state changes.
 */
package com.jidesoft.docking.event;

import com.jidesoft.docking.DockableFrame;

import java.awt.AWTEvent;

public class DockableFrameEvent extends AWTEvent {
    public static final int DOCKABLE_FRAME_ADDED = 5099;
    public static final int DOCKABLE_FRAME_REMOVED = 5100;
    public static final int DOCKABLE_FRAME_SHOWN = 5101;
    public static final int DOCKABLE_FRAME_HIDDEN = 5102;
    public static final int DOCKABLE_FRAME_DOCKED = 5103;
    public static final int DOCKABLE_FRAME_FLOATING = 5104;
    public static final int DOCKABLE_FRAME_AUTOHIDDEN = 5105;
    public static final int DOCKABLE_FRAME_AUTOHIDE_SHOWING = 5106;
    public static final int DOCKABLE_FRAME_ACTIVATED = 5107;
    public static final int DOCKABLE_FRAME_DEACTIVATED = 5108;
    public static final int DOCKABLE_FRAME_TAB_SHOWN = 5109;
    public static final int DOCKABLE_FRAME_TAB_HIDDEN = 5110;

    public DockableFrameEvent(DockableFrame source, int id) {
        super(source, id);
    }

    public DockableFrame getDockableFrame() {
        return (DockableFrame) getSource();
    }

    /** Calls the listener method that matches this event's id. */
    public void dispatch(DockableFrameListener l) {
        switch (getID()) {
        case DOCKABLE_FRAME_ADDED: l.dockableFrameAdded(this); break;
        case DOCKABLE_FRAME_REMOVED: l.dockableFrameRemoved(this); break;
        case DOCKABLE_FRAME_SHOWN: l.dockableFrameShown(this); break;
        case DOCKABLE_FRAME_HIDDEN: l.dockableFrameHidden(this); break;
        case DOCKABLE_FRAME_DOCKED: l.dockableFrameDocked(this); break;
        case DOCKABLE_FRAME_FLOATING: l.dockableFrameFloating(this); break;
        case DOCKABLE_FRAME_AUTOHIDDEN: l.dockableFrameAutohidden(this); break;
        case DOCKABLE_FRAME_AUTOHIDE_SHOWING: l.dockableFrameAutohideShowing(this); break;
        case DOCKABLE_FRAME_ACTIVATED: l.dockableFrameActivated(this); break;
        case DOCKABLE_FRAME_DEACTIVATED: l.dockableFrameDeactivated(this); break;
        case DOCKABLE_FRAME_TAB_SHOWN: l.dockableFrameTabShown(this); break;
        case DOCKABLE_FRAME_TAB_HIDDEN: l.dockableFrameTabHidden(this); break;
        // No id here matches the listener's maximized and restored methods, so this stub's
        // dispatch never calls them. JIDE sends its listeners those events when a frame is
        // maximized or restored.
        default: break;
        }
    }
}

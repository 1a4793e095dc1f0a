/*
 * Tracks which internal frame is the active window for the edit actions. Activation and
 * deiconifying select a frame; closing, iconifying and deactivation deselect it. Both paths write
 * the shared static EditAction.activeWindow and then call refreshEnabled on every action in
 * EditAction.allActions, so the enabled states follow the window change.
 */
package unnamed;

import java.util.Vector;

import javax.swing.JInternalFrame;
import javax.swing.event.InternalFrameAdapter;
import javax.swing.event.InternalFrameEvent;

/**
 * Keeps the active window of the edit actions in step with the selected internal frame
 * and refreshes all edit actions when it changes
 */
final class FrameSelectionListener extends InternalFrameAdapter {

    @Override
    public final void internalFrameClosed(InternalFrameEvent evt) {
        deselectFrame(evt.getInternalFrame());
    }

    @Override
    public final void internalFrameIconified(InternalFrameEvent evt) {
        deselectFrame(evt.getInternalFrame());
    }

    @Override
    public final void internalFrameDeiconified(InternalFrameEvent evt) {
        selectFrame(evt.getInternalFrame());
    }

    @Override
    public final void internalFrameActivated(InternalFrameEvent evt) {
        selectFrame(evt.getInternalFrame());
    }

    @Override
    public final void internalFrameDeactivated(InternalFrameEvent evt) {
        deselectFrame(evt.getInternalFrame());
    }

    private synchronized void selectFrame(JInternalFrame frame) {
        // Only a selected, non-iconified TaskFrame becomes the active window. Other frames leave
        // it unchanged.
        if (frame.isSelected() && !frame.isIcon()) {
            if (frame instanceof TaskFrame) {
                TaskFrame selectedFrame = (TaskFrame) frame;
                EditAction.activeWindow = selectedFrame;
                Vector actions = EditAction.allActions;
                // The refresh runs after the assignment, so each action sees the new window when
                // it recomputes its enabled state.
                for (int i = 0; i < actions.size(); i++) {
                    EditAction editAction = (EditAction) actions.get(i);
                    editAction.refreshEnabled();
                }
            }
        }
    }

    private synchronized void deselectFrame(JInternalFrame frame) {
        // The window is cleared only when the frame that is leaving is the stored active window,
        // so deactivating some other frame leaves the active window and the enabled states
        // untouched.
        if (EditAction.activeWindow == frame) {
            EditAction.activeWindow = null;
            Vector actions = EditAction.allActions;
            for (int i = 0; i < actions.size(); i++) {
                EditAction editAction = (EditAction) actions.get(i);
                editAction.refreshEnabled();
            }
        }
    }
}

package unnamed;

import com.renlalio.common.model.project.AdcProject;

import java.awt.Window;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.Iterator;
import java.util.Vector;

import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

/**
 * Single shared window listener that keeps the list of registered frames and makes the active
 * frame the main frame. It handles closing. A closing frame goes through closeFrame while
 * confirmation is on. A closed frame is dropped along with its session. The process exits once no
 * frames remain. closeFrame saves layout and preferences for the last frame, resets data-view
 * state, and closes the project, asking first if it changed. It then disconnects the PLC on a new
 * thread, with this object as callback, or disposes the frame.
 */
public final class FrameCloseHandler extends WindowAdapter implements ConnectCallback {
    /**
     * The static methods all act on this instance's fields, so every registration and close uses
     * one frame list.
     */
    public static FrameCloseHandler INSTANCE = new FrameCloseHandler();
    /**
     * When false, windowClosing skips closeFrame entirely.
     */
    private boolean confirmOnClose;
    private Vector frames = new Vector();

    private FrameCloseHandler() {
        confirmOnClose = true;
    }

    public static void setConfirmOnClose(final boolean value) {
        INSTANCE.confirmOnClose = value;
    }

    @Override
    public final void windowActivated(final WindowEvent e) {
        // The cast assumes that every window this listener is attached to is a JFrame.
        JFrame frame = (JFrame) e.getWindow();
        WindowUtils.setMainFrame(frame);
    }

    @Override
    public final void windowClosing(final WindowEvent e) {
        if (confirmOnClose) {
            closeFrame((JFrame) e.getWindow());
        }
    }

    @Override
    public final void windowClosed(final WindowEvent e) {
        JFrame frame = (JFrame) e.getWindow();
        if (INSTANCE.frames.contains(frame)) {
            INSTANCE.frames.remove(frame);
            ProjectState.removeSession(frame);
        }
        // This check runs after every close, even for unregistered frames, so the process exits
        // whenever the list is empty at that moment.
        if (INSTANCE.frames.size() == 0) {
            System.exit(0);
        }
    }

    public static void closeAllFrames() {
        // The loop walks a copy, so frames removed from the shared list while it runs don't
        // disturb the iteration.
        final Vector frames = (Vector) INSTANCE.frames.clone();
        for (Iterator iterator = frames.iterator(); iterator.hasNext();) {
            JFrame frame = (JFrame) iterator.next();
            closeFrame(frame);
        }
    }

    private static void closeFrame(final JFrame frame) {
        // Layout and preferences are saved only when this is the last registered frame, and the
        // frame is assumed to be a MainFrame.
        if (INSTANCE.frames.size() == 1) {
            DesktopToggleAction.getInstance().setSelected2(false);
            MainFrame mainFrame = (MainFrame) frame;
            mainFrame.getLayoutPersistence().saveLayoutDataAs("adcp3k");
            AppPreferences.flushPreferences();
        }

	// In development mode the data view panel is reset; otherwise the connect button state is
	// cleared.
	if (SystemSettings.isInDev()) {
	    DataView2Panel panel = (DataView2Panel)DataView2Panel.getInstance();
	    if (panel != null) {
		panel.reset();
	    }
	}
	else {
	    ConnectButton dataViewMgr = ConnectButton.getInstance();
	    if (dataViewMgr != null) {
		ConnectButton.clearAll();
	    }
	}

        AdcProject project = ProjectState.getProject();
        if (project != null) {
            // Clean project: close it, then disconnect or dispose. Dirty: ask first; YES passes
            // the frame to SaveOnFrameCloseTask, NO discards the changes, and CANCEL leaves the frame
            // open.
            if (!ProjectState.isProjectChanged()) {
                ProjectState.clearProjectChanges();
                ProjectState.closeProject(project);
                if (PlcManager.getLink() != null) {
                    // Disconnecting runs on its own thread with this handler as callback;
                    // onFailure disposes the frame, and onSuccess does nothing here.
                    final PlcDisconnectTask disconnectTask = new PlcDisconnectTask(frame, null, PlcManager.getLink(),
                            INSTANCE);
                    (new Thread(disconnectTask)).start();
                } else {
                    frame.dispose();
                }
            } else {
                int option = JOptionPane.showConfirmDialog(WindowUtils.getMainFrame(),
                        ResourceUtil.getText("apps/uilabels/AdcActions", "CONFIRM_PROJ_SAVE"), ResourceUtil.getText("apps/uilabels/AdcActions", "SAVE_CURRENT_PROJ"), JOptionPane.YES_NO_CANCEL_OPTION);
                if (option == JOptionPane.YES_OPTION) {
                    (new Thread(new SaveOnFrameCloseTask(frame, project))).start();
                } else if (option == JOptionPane.NO_OPTION) {
                    project.setDirty(false);
                    ProjectState.clearProjectChanges();
                    ProjectState.closeProject(project);
                    if (PlcManager.getLink() != null) {
                        final PlcDisconnectTask disconnectTask = new PlcDisconnectTask(frame, null, PlcManager.getLink(),
                                INSTANCE);
                        (new Thread(disconnectTask)).start();
                    } else {
                        frame.dispose();
                    }
                }
            }
        } else {
            // With no open project the frame just disconnects or is disposed, with no prompt.
            if (PlcManager.getLink() != null) {
                final PlcDisconnectTask disconnectTask = new PlcDisconnectTask(frame, null, PlcManager.getLink(), INSTANCE);
                (new Thread(disconnectTask)).start();
            } else {
                frame.dispose();
            }
        }
    }

    @Override
    public final void onSuccess(final Window sender, final Object event, final int operation) {}

    @Override
    public final void onFailure(final Window sender, final Object event, final int operation) {
        // Only a window that is still displayable is disposed, and the disposal is deferred to the
        // event dispatch thread.
        if (sender != null && sender.isDisplayable()) {
            SwingUtilities.invokeLater(new WindowDisposer(this, sender));
        }
    }

    /**
     * Frames leave the list only in windowClosed, and a frame registered twice leaves one entry
     * behind after it closes.
     */
    public static void registerFrame(final JFrame frame) {
        INSTANCE.frames.add(frame);
    }
}

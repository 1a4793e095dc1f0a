package unnamed;

import com.renlalio.common.model.project.AdcTask;

import java.beans.PropertyChangeListener;
import java.util.Vector;

import javax.swing.JInternalFrame;
import javax.swing.SwingUtilities;

/**
 * The main window's desktop: holds one TaskFrame (ladder editor window) per opened task.
 * Listens to the window actions (new, next, previous, open task) and to registry events
 * 11 (project closed), 12 (open the current task, state 17) and 28 (program counters changed).
 */
public final class TaskDesktopPane extends MdiDesktopPane implements RegistryChangeHandler {

    private PropertyChangeListener onlineListener = new TaskDesktopSystemStateListener(this);
    private PropertyChangeListener stateListener = new TaskDesktopPlcStateListener(this);
    private ConfigEventListener nextListener = new FrameSelectOnListener(this);
    private ConfigEventListener prevListener = new FrameSelectOffListener(this);
    private ConfigEventListener newWindowListener = new RunTaskListener(this);
    private ConfigEventListener openListener = new SelectTaskListener(this);

    public TaskDesktopPane() {
        NextWindowAction.getInstance().addListener(nextListener);
        WindowPrevAction.getInstance().addListener(prevListener);
        NewWindowAction.getInstance().addListener(newWindowListener);
        OpenTaskWindowAction.getInstance().addListener(openListener);
        SystemState.addListener(onlineListener);
        PlcManager.addPropertyChangeListener(stateListener);
        ListenerRegistry.addListener(11, this);
        ListenerRegistry.addListener(12, this);
        ListenerRegistry.addListener(28, this);
    }

    /**
     * Brings the window of the task to the front, opening one if the task has none. Returns the
     * window, or null for a null task.
     */
    public final TaskFrame showTask(AdcTask task) {
        if (task == null) {
            return null;
        }
        TaskFrame frame = findFrame(task);
        if (frame == null) {
            return openWindow(task);
        }
        frame.activate();
        return frame;
    }

    /**
     * Window > New Window: opens the task in a window of its own, even when it has one already.
     */
    public final TaskFrame openWindow(AdcTask task) {
        TaskFrame frame = new TaskFrame(task);
        add(frame);
        cascadeFrame(frame);
        frame.activate();
        return frame;
    }

    /**
     * Next/previous window: none while no window was ever opened (the desktop's frame list is made
     * on the first add).
     */
    public final JInternalFrame selectFrame(boolean forward) {
        return getAllFrames().length == 0 ? null : super.selectFrame(forward);
    }

    private TaskFrame findFrame(AdcTask task) {
        JInternalFrame[] frames = getAllFrames();
        for (int i = 0; i < frames.length; i++) {
            if (frames[i] instanceof TaskFrame && ((TaskFrame) frames[i]).editor.getTask() == task) {
                return (TaskFrame) frames[i];
            }
        }
        return null;
    }

    /**
     * The editors of all open task windows.
     */
    public final Vector<TaskEditorPanel> getEditors() {
        Vector<TaskEditorPanel> editors = new Vector<TaskEditorPanel>();
        JInternalFrame[] frames = getAllFrames();
        for (int i = 0; i < frames.length; i++) {
            if (frames[i] instanceof TaskFrame) {
                editors.add(((TaskFrame) frames[i]).editor);
            }
        }
        return editors;
    }

    /**
     * Redraws the editors showing the task.
     */
    public final void redrawTask(AdcTask task) {
        TaskFrame frame = findFrame(task);
        if (frame != null) {
            frame.editor.revalidate();
            frame.editor.repaint();
        }
    }

    /**
     * Brings every editor up to the current online state and PAC state.
     */
    public final void refreshFrames() {
        for (TaskEditorPanel editor : getEditors()) {
            editor.updateStatus();
            editor.repaint();
        }
    }

    public final void handleChange(Object source, int id, Object state, Object value) {
        if (id == 11) {
            if (state instanceof Integer && ((Integer) state).intValue() == -100) {
                SwingUtilities.invokeLater(new CloseAllFramesTask(this));
            }
        } else if (id == 12) {
            if (state instanceof Integer && ((Integer) state).intValue() == 17) {
                TaskFrame frame = showTask(ProjectState.getCurrentTask());
                if (frame != null && source instanceof int[]) {
                    SwingUtilities.invokeLater(new PositionUpdateTask(this, source, frame));
                }
            }
        } else if (id == 28) {
            showTask(ProjectState.getCurrentTask());
            SwingUtilities.invokeLater(new SyncProgramCountersTask(this));
        }
    }
}

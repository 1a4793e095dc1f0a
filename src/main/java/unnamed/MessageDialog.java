/*
 * Each public method picks a JOptionPane message type and calls show, which wraps the arguments in
 * a MessageDialogTask together with the shared INSTANCE. On the event thread the task runs
 * directly; on any other thread invokeAndWait blocks the caller until the task has finished.
 */
package unnamed;

import java.awt.Component;
import java.lang.reflect.InvocationTargetException;

import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

/**
 * Shows modal message boxes (information, warning, error) on the event thread, from any thread.
 */
public final class MessageDialog {

    private static final MessageDialog INSTANCE = new MessageDialog();

    private MessageDialog() {
    }

    public static void showMessage(String message, String title) {
        showMessage(null, message, title);
    }

    public static void showMessage(Component parent, String message, String title) {
        show(parent, message, title, JOptionPane.INFORMATION_MESSAGE);
    }

    public static void showWarning(Component parent, String message, String title) {
        show(parent, message, title, JOptionPane.WARNING_MESSAGE);
    }

    public static void showError(Component parent, String message, String title) {
        show(parent, message, title, JOptionPane.ERROR_MESSAGE);
    }

    private static void show(Component parent, String message, String title, int messageType) {
        MessageDialogTask task = new MessageDialogTask(INSTANCE, parent, message, title, messageType, false, true);
        // The task must run inline here, because invokeAndWait throws an Error when it is called
        // from the event thread.
        if (SwingUtilities.isEventDispatchThread()) {
            task.run();
        } else {
            try {
                SwingUtilities.invokeAndWait(task);
            } catch (InterruptedException e) {
                // Restores the interrupt flag, which catching the exception clears, so the caller
                // can still see it.
                Thread.currentThread().interrupt();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            }
        }
    }
}

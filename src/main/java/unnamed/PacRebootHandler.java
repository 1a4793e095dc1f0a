/*
 * Runs once a reboot request has finished. It restores the cursor, reports success or failure from
 * the result status, where 0 means success, and disposes the owner's window. On success it opens a
 * modal reconnecting dialog whose only button is Cancel. It also starts a one-second timer whose
 * listeners drive the reconnect and close the dialog through the shared closer.
 */
package unnamed;

import java.awt.Cursor;
import java.awt.event.KeyEvent;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.KeyStroke;
import javax.swing.Timer;

final class PacRebootHandler implements Runnable {
    private ValueHolder result;
    final ResultDispatcher owner;

    PacRebootHandler(ResultDispatcher owner, ValueHolder result) {
        this.owner = owner;
        this.result = result;
    }

    @Override
    public final void run() {
        this.owner.owner.setCursor(Cursor.getDefaultCursor());
        boolean rebooted = this.result.status == 0;
        String message = rebooted ? "PAC rebooted" : "Failed to reboot PAC";
        JOptionPane.showMessageDialog(this.owner.owner, message, "Reboot PAC", JOptionPane.INFORMATION_MESSAGE);
        this.owner.owner.dispose();

        if (rebooted) {
            JButton cancelButton = new JButton("Cancel");
            JOptionPane pane = new JOptionPane("Reconnecting to PAC...", JOptionPane.PLAIN_MESSAGE, JOptionPane.DEFAULT_OPTION, null, new JButton[]{cancelButton});
            JDialog dialog = pane.createDialog(WindowUtils.getMainFrame(), "Reconnect to PAC");
            // With Escape unbound below, the Cancel button is the only way for the user to close
            // the dialog.
            dialog.setDefaultCloseOperation(JDialog.DO_NOTHING_ON_CLOSE);
            // Binds Escape to an empty action name, so the option pane's usual Escape close does
            // nothing.
            pane.getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW).put(KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0), "");
            // The timer fires every 1000 ms and gets its listener only after the closer and
            // progress listener are built; the closer receives both the timer and the dialog.
            Timer timer = new Timer(1000, null);
            TimerDialogCloser closer = new TimerDialogCloser(this, timer, dialog);
            cancelButton.addActionListener(closer);
            ProgressCallbackListener progressListener = new ProgressCallbackListener(this, closer);
            timer.addActionListener(new ConfirmActionListener(this, progressListener));
            timer.start();
            // The timer is already running when this call blocks on the modal dialog, so it keeps
            // firing until the dialog closes.
            dialog.setVisible(true);
        }
    }
}

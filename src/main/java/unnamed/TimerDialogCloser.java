/*
 * Timer action that stops its timer before disposing the dialog, so the dialog closes on the first
 * tick and the timer fires no more.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JDialog;
import javax.swing.Timer;

final class TimerDialogCloser
implements ActionListener {
    private Timer timer = null;
    private JDialog dialog = null;

    TimerDialogCloser(PacRebootHandler dlg, Timer timer, JDialog closeDlg) {
        this.timer = timer;
        this.dialog = closeDlg;
    }

    public final void actionPerformed(ActionEvent evt) {
        this.timer.stop();
        this.dialog.dispose();
    }
}

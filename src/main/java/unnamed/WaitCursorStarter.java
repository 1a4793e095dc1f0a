/*
 * On any action, shows the wait cursor on the scan time view and starts a new thread running
 * ScanTimeTask for the panel, so actionPerformed returns without waiting for the task.
 */
package unnamed;

import java.awt.Cursor;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class WaitCursorStarter implements ActionListener {

    private ScanTimeAction panel;

    WaitCursorStarter(ScanTimeAction panel) {
        this.panel = panel;
    }

    @Override
    public final void actionPerformed(ActionEvent ae) {
        panel.scanTimeView.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
        new Thread(new ScanTimeTask(panel)).start();
    }

}

/*
 * Starts a PLC connection when the action fires, using the last link and passing the stored
 * callback to receive the outcome. It does this only if the upgrade dialog reached through the
 * reboot handler is not already upgrading and the system is offline.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ConfirmActionListener
implements ActionListener {
    private ConnectCallback callback = null;
    private PacRebootHandler handler = null;

    ConfirmActionListener(PacRebootHandler dlg, ConnectCallback cb) {
        this.handler = dlg;
        this.callback = cb;
    }

    public final void actionPerformed(ActionEvent evt) {
        UpgradeDialog dlg;
        if (!(dlg = this.handler.owner.owner).upgrading && !SystemState.isOnline()) {
            dlg = this.handler.owner.owner;
            // Set before connecting so that another click, while the flag is still set, fails the
            // check and is ignored.
            dlg.upgrading = true;
            PlcConnectHandler.connect(WindowUtils.getMainFrame(), AppPreferences.getLastLink(), this.callback, false);
        }
    }
}

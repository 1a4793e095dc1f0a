/*
 * Connection callback for the reboot handler. It counts calls to onSuccess, decides from the code
 * whether to notify its ActionListener, and then clears the upgrading flag that
 * ConfirmActionListener sets.
 */
package unnamed;

import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ProgressCallbackListener
implements ConnectCallback {
    private ActionListener listener = null;
    private PacRebootHandler handler = null;
    private int attempts = 0;

    ProgressCallbackListener(PacRebootHandler dlg, ActionListener listener) {
        this.handler = dlg;
        this.listener = listener;
        this.attempts = 0;
    }

    @Override
    public final void onSuccess(Window window, Object object, int code) {
        UpgradeDialog dlg = null;
        ++this.attempts;
        // On code 0 the current project is applied to the PLC before the listener is told.
        if (code == 0) {
            PlcManager.applyProject(ProjectState.getProject());
            this.listener.actionPerformed(null);
        } else if (code == 8) {
            // Code 8 notifies the listener only from the 20th call onward, and then also runs the
            // connect action again. Earlier code-8 calls only clear the flag.
            if (this.attempts >= 20) {
                this.listener.actionPerformed(null);
                ConnectPlcAction.getInstance().perform((ActionEvent)null);
            }
        } else {
            this.listener.actionPerformed(null);
        }
        // Reached for every code, so a later confirm click can start a new connection.
        dlg = this.handler.owner.owner;
        dlg.upgrading = false;
    }

    /**
     * Does nothing; the upgrading flag is cleared only in onSuccess.
     */
    @Override
    public final void onFailure(Window window, Object object, int code) {
    }
}

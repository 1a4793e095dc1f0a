/*
 * Handles the reply to a read of retentive values from the PAC. Status 0 imports a Vector payload
 * into the owner's project; any other status reports failure, shows an error and disposes the
 * dialog.
 */
package unnamed;

import java.util.Vector;

import javax.swing.JOptionPane;

final class RetentiveReadListener
implements ValueChangeListener {

    private FirmwareUpgradeDialog owner;
    private boolean[] flags;

    RetentiveReadListener(FirmwareUpgradeDialog owner, boolean[] flags) {
        this.owner = owner;
        this.flags = flags;
    }

    @Override
    public final void onValueChanged(Object sender, FtpTransferReplyData reply) {
        if (reply.status == 0) {
            if (reply.userData != null) {
                // A null or non-Vector payload is skipped without any message.
                if (reply.userData instanceof Vector) {
                    InstructionHelper.importSramData(owner.project, (Vector) reply.userData);
                }
            }
        } else {
            owner.handleFailure(owner.retentiveTarget);
            JOptionPane.showMessageDialog(owner,
                    "Cannot retrieve retentive values from PAC.",
                    "Error",
                    JOptionPane.ERROR_MESSAGE);
            // Clears the first slot of the array given at construction, so its creator can see
            // that the read failed.
            this.flags[0] = false;
            owner.dispose();
        }
    }
}

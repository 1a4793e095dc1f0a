/*
 * Handles one PLC property change for the firmware dialog on its own thread. When State becomes 1,
 * it stops listening and reads retentive values if that was requested. Otherwise, once waitCount
 * exceeds 1, it stops listening, reports failure and closes the dialog.
 */
package unnamed;

import java.beans.PropertyChangeEvent;

import javax.swing.JOptionPane;

final class RetentiveWaitThread
extends Thread {

    private FirmwareUpgradeDialog owner;
    private PropertyChangeEvent event;

    RetentiveWaitThread(
            FirmwareUpgradeDialog owner,
            PropertyChangeEvent event) {
        super();
        this.owner = owner;
        this.event = event;
    }

    public final void run() {
        // equals(1) compares against an Integer, so State matches only as an Integer 1.
        if (event.getPropertyName().equals("State")
                && event.getNewValue().equals(1)) {
            PlcManager.removePropertyChangeListener(owner);
            if (owner.retrieveRetentive) {
                owner.readRetentiveValues();
            }
        } else if (owner.waitCount > 1) {
            //timeout
            PlcManager.removePropertyChangeListener(owner);
            owner.handleFailure(owner.retentiveTarget);
            JOptionPane.showMessageDialog(
                    owner,
                    "Failed to wait for PLC to be in stop mode.\nRetentive values cannot be retrieved.",
                    "Error",
                    JOptionPane.ERROR_MESSAGE);
            owner.dispose();
        }

        // Counts every run, matched or not; if waitCount starts at 0, the third non-matching event
        // times out.
        owner.waitCount++;
    }
}

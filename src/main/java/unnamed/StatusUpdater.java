package unnamed;

import java.awt.Color;

/**
 * Shows an auto tune status on the tuning panel; run on the Swing event thread. Status 1 means
 * the tuning is still running (the poll task keeps polling only then), 3 means it failed (the
 * status AutoTuneSequencer reports for a failed step); any other status ends the tuning.
 */
final class StatusUpdater implements Runnable {

    private PidTuningPanel owner;
    private int status;

    StatusUpdater(PidTuningPanel owner, int status) {
        this.owner = owner;
        this.status = status;
    }

    @Override
    public final void run() {
        if (this.status == 1) {
            this.owner.startButton.setEnabled(false);
            this.owner.stopButton.setEnabled(true);
            return;
        }
        this.owner.updating = false;
        this.owner.startButton.setEnabled(true);
        this.owner.stopButton.setEnabled(false);
        if (this.status == 3) {
            this.owner.failedLabel.setText("Failed");
            this.owner.failedLabel.setVisible(true);
            this.owner.failedPanel.setBackground(Color.RED);
            this.owner.failedPanel.setVisible(true);
        }
    }
}

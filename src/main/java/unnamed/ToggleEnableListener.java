/*
 * On each action event, hides the failure indicators. If the panel is updating, it sends auto-tune
 * parameters built with 0 through the PLC link.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ToggleEnableListener implements ActionListener {

    private PidTuningPanel owner;

    ToggleEnableListener(PidTuningPanel owner) {
        this.owner = owner;
    }

    @Override
    public final void actionPerformed(ActionEvent e) {
        // Hiding first clears indicators left from an earlier attempt, even when the panel is not
        // updating.
        this.owner.failedLabel.setVisible(false);
        this.owner.failedPanel.setVisible(false);
        if (this.owner.updating) {
            int res;
            // Only a result of 0 ends the update and re-enables Start. Any other result keeps Stop
            // enabled and shows the failure label and panel.
            if ((res = ProjectLinkResolver.resolveLink(PlcManager.getLink(), this.owner.buildAutoTuneParams(0))) == 0) {
                this.owner.updating = false;
                this.owner.startButton.setEnabled(true);
                this.owner.stopButton.setEnabled(false);
            } else {
                this.owner.startButton.setEnabled(false);
                this.owner.stopButton.setEnabled(true);
                this.owner.failedLabel.setVisible(true);
                this.owner.failedPanel.setVisible(true);
            }
        }
    }
}

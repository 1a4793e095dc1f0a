/*
 * Action listener tied to a PidTuningPanel whose actionPerformed does nothing, so attaching it
 * leaves behaviour unchanged.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class PidTuningInertListener implements ActionListener {

    private PidTuningPanel owner;

    PidTuningInertListener(PidTuningPanel owner) {
        this.owner = owner;
    }

    @Override
    public final void actionPerformed(ActionEvent e) {
    }
}

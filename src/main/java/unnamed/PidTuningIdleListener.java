/*
 * Action listener bound to a PidTuningPanel; actionPerformed has no body, so events passed to it
 * change nothing.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class PidTuningIdleListener implements ActionListener {

    private PidTuningPanel owner;

    PidTuningIdleListener(PidTuningPanel owner) {
        this.owner = owner;
    }

    @Override
    public final void actionPerformed(ActionEvent e) {
    }
}

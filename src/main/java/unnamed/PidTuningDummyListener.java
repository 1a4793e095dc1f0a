/*
 * Action listener tied to a PidTuningPanel; its actionPerformed ignores every event, so
 * registering it changes nothing.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class PidTuningDummyListener implements ActionListener {

    private PidTuningPanel owner;

    PidTuningDummyListener(PidTuningPanel owner) {
        this.owner = owner;
    }

    @Override
    public final void actionPerformed(ActionEvent e) {
    }
}

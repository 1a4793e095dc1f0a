/*
 * Action listener holding a PidTuningPanel; its handler is empty, so every event it receives is
 * ignored.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class PidTuningNoOpListener implements ActionListener {

    private PidTuningPanel owner;

    PidTuningNoOpListener(PidTuningPanel owner) {
        this.owner = owner;
    }

    @Override
    public final void actionPerformed(ActionEvent e) {
    }
}

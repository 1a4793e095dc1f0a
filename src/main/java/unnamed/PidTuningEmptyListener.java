/*
 * Action listener holding a PidTuningPanel whose handler is empty, so any event it receives has no
 * effect.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class PidTuningEmptyListener implements ActionListener {

    private PidTuningPanel owner;

    PidTuningEmptyListener(PidTuningPanel owner) {
        this.owner = owner;
    }

    @Override
    public final void actionPerformed(ActionEvent e) {
    }
}

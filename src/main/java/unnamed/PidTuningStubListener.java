/*
 * Action listener holding a PidTuningPanel whose actionPerformed is empty, so any event sent to it
 * is ignored.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class PidTuningStubListener implements ActionListener {

    private PidTuningPanel owner;

    PidTuningStubListener(PidTuningPanel owner) {
        this.owner = owner;
    }

    @Override
    public final void actionPerformed(ActionEvent e) {
    }
}

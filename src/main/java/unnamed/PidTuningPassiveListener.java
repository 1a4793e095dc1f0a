/*
 * Action listener bound to a PidTuningPanel whose actionPerformed has an empty body, so events
 * produce no effect.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class PidTuningPassiveListener implements ActionListener {

    private PidTuningPanel owner;

    PidTuningPassiveListener(PidTuningPanel owner) {
        this.owner = owner;
    }

    @Override
    public final void actionPerformed(ActionEvent e) {
    }
}

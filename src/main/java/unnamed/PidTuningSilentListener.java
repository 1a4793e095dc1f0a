/*
 * Action listener tied to a PidTuningPanel; its handler ignores every event, so registering it
 * changes nothing at all.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class PidTuningSilentListener implements ActionListener {

    private PidTuningPanel owner;

    PidTuningSilentListener(PidTuningPanel owner) {
        this.owner = owner;
    }

    @Override
    public final void actionPerformed(ActionEvent e) {
    }
}

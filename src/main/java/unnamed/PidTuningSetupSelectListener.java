/*
 * An action listener bound to one PID tuning panel, which it stores at construction; events
 * delivered to it leave the panel untouched.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Ignores every action event.
 */
final class PidTuningSetupSelectListener implements ActionListener {
    private PidTuningPanel owner = null;

    PidTuningSetupSelectListener(PidTuningPanel owner_p) {
        this.owner = owner_p;
    }

    @Override
    public final void actionPerformed(ActionEvent evt_p) {
    }
}

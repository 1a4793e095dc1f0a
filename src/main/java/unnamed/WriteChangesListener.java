/*
 * Forwards every action event to the panel's writeChangedValues, so a button bound to it writes
 * the panel's changed values.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class WriteChangesListener implements ActionListener {

    private PidTuningPanel owner;

    WriteChangesListener(PidTuningPanel owner) {
        this.owner = owner;
    }

    @Override
    public final void actionPerformed(ActionEvent e) {
        this.owner.writeChangedValues();
    }
}

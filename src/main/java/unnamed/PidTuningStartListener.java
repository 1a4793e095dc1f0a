/*
 * Starts tuning by passing each action event to a new ConnectionResultHandler for the same panel;
 * it keeps no state between presses.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class PidTuningStartListener implements ActionListener {
    
    private PidTuningPanel owner;
    
    PidTuningStartListener(PidTuningPanel owner) {
        this.owner = owner;
    }
    
    @Override
    public final void actionPerformed(ActionEvent evt) {
        new ConnectionResultHandler(owner).actionPerformed(evt);
    }
}

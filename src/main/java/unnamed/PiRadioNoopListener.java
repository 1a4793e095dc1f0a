/*
 * Action listener whose handler does nothing; it stores its PidTuningPanel owner but never reads
 * it.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class PiRadioNoopListener implements ActionListener {
    
    private PidTuningPanel owner;
    
    PiRadioNoopListener(PidTuningPanel owner) {
        this.owner = owner;
    }
    
    @Override
    public final void actionPerformed(ActionEvent evt) {
        //NOTE: This is a noop
    }
}

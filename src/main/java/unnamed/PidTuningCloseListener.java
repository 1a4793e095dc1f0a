package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards every action event to the owning panel's close method, passing the event unchanged.
 */
final class PidTuningCloseListener implements ActionListener {
    
    private PidTuningPanel owner;
    
    PidTuningCloseListener(PidTuningPanel owner) {
        this.owner = owner;
    }
    
    @Override
    public final void actionPerformed(ActionEvent evt) {
        owner.close(evt);
    }
}

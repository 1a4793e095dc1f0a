package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Clear Charts button: clears the owning panel's trend charts.
 */
final class PidTuningClearChartsListener implements ActionListener {
    
    private PidTuningPanel owner;
    
    PidTuningClearChartsListener(PidTuningPanel owner) {
        this.owner = owner;
    }
    
    @Override
    public final void actionPerformed(ActionEvent evt) {
        owner.clearCharts();
    }
}

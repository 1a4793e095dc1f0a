/*
 * Action listener that opens the help topic "TUNE_PID" whenever an action fires; neither the panel
 * it holds nor the event is read.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class TunePidActionListener implements ActionListener {
    private PidTuningPanel owner = null;

    TunePidActionListener(PidTuningPanel owner_p) {
        this.owner = owner_p;
    }

    @Override
    public final void actionPerformed(ActionEvent evt_p) {
        PidTuningPanel owner_r = this.owner;
        ActionEvent event_r = evt_p;
        PidTuningPanel panel_r = owner_r;
        HelpManager.showTopic("TUNE_PID");
    }
}

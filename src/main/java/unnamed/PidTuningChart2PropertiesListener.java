package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class PidTuningChart2PropertiesListener implements ActionListener {

    private PidTuningPanel owner;

    PidTuningChart2PropertiesListener(PidTuningPanel owner) {
        this.owner = owner;
    }

    /**
     * Delegates every action event to the owning panel's editChart2.
     */
    @Override
    public final void actionPerformed(ActionEvent e) {
        this.owner.editChart2();
    }
}

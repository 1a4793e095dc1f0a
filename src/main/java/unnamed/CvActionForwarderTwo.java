package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class CvActionForwarderTwo implements ActionListener {

    private OptionsDialog owner;

    CvActionForwarderTwo(OptionsDialog owner) {
        this.owner = owner;
    }

    @Override
    public final void actionPerformed(ActionEvent e) {
        // Passes every action event unchanged to the owner's colorButtonActionPerformed.
        owner.colorButtonActionPerformed(e);
    }
}

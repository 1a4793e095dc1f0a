/*
 * Action listener whose handler does nothing for any event it receives; it only holds the options
 * dialog passed to its constructor.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class CvNoOpActionListener implements ActionListener {

    private OptionsDialog owner;

    CvNoOpActionListener(OptionsDialog owner) {
        this.owner = owner;
    }

    @Override
    public final void actionPerformed(ActionEvent e) {
        // no op
    }
}

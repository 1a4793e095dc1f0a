/*
 * Routes action events to HardwarePanel's static read-config handler, passing along the panel
 * given at construction.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards action events to the hardware panel.
 */
final class GPActionListener
implements ActionListener {
    private HardwarePanel panel;

    GPActionListener(HardwarePanel gPToolbar) {
        this.panel = gPToolbar;
    }

    @Override
    public final void actionPerformed(ActionEvent actionEvent) {
        HardwarePanel.readConfigButtonActionPerformed(this.panel, actionEvent);
    }
}

package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards action events to the hardware panel's second action handler.
 */
final class GPSecondActionListener
implements ActionListener {
    private HardwarePanel panel;

    GPSecondActionListener(HardwarePanel gPToolbar) {
        this.panel = gPToolbar;
    }

    @Override
    public final void actionPerformed(ActionEvent actionEvent) {
        // Same as GPActionListener, but routes to handleSecondAction instead of handleAction.
        HardwarePanel.helpButtonActionPerformed(this.panel, actionEvent);
    }
}

/*
 * Turns a plain left-button double-click into a press of the owning panel's connect button.
 */
package unnamed;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

final class DoubleClickListener extends MouseAdapter {
    private ConnectionsPanel owner;

    DoubleClickListener(ConnectionsPanel owner) {
        this.owner = owner;
    }

    @Override
    public final void mouseClicked(MouseEvent event) {
        ConnectionsPanel panel = this.owner;
        if (event.getButton() == MouseEvent.BUTTON1) {
            // A zero extended-modifier mask rejects clicks made with any modifier key held;
            // doClick then runs the button's own listeners.
            if (event.getModifiersEx() == 0) {
                if (event.getClickCount() == 2) {
                    panel.connectButton.doClick();
                }
            }
        }
    }
}

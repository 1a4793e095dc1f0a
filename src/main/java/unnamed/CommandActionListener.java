/*
 * Forwards every action event unchanged to the owning options dialog's onActionPerformed, so the
 * dialog handles all its commands in one method.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class CommandActionListener implements ActionListener {
    private OptionsDialog owner;

    CommandActionListener(OptionsDialog owner) {
        this.owner = owner;
    }

    public final void actionPerformed(ActionEvent event) {
        owner.onActionPerformed(event);
    }
}

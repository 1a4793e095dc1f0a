/*
 * Closes the given dialog by hiding and then disposing it; the owner passed to the constructor is
 * not stored.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JDialog;

final class TagValidatorCloseListener implements ActionListener {
    @Override
    public final void actionPerformed(ActionEvent e) {
    dialog.setVisible(false);
    dialog.dispose();
    }

    TagValidatorCloseListener(TagValidator owner, JDialog dialog) {
    this.dialog = dialog;
    }

    private JDialog dialog;
}

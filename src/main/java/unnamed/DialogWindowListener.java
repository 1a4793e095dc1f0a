/*
 * Window listener for an option pane dialog. Closing the window sets the pane's value to null, and
 * the first focus gain selects the pane's initial value.
 */
package unnamed;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JOptionPane;

final class DialogWindowListener extends WindowAdapter {
    private JOptionPane optionPane;

    private boolean initialFocusDone;

    public DialogWindowListener(final MessageDialog messageDialog, final JOptionPane optionPane) {
        this.initialFocusDone = false;
        this.optionPane = optionPane;
    }

    @Override
    public final void windowClosing(final WindowEvent event) {
        this.optionPane.setValue(null);
    }

    @Override
    public final void windowGainedFocus(final WindowEvent event) {
        // The flag limits the initial selection to the first focus event only.
        if (!this.initialFocusDone) {
            this.optionPane.selectInitialValue();
            this.initialFocusDone = true;
        }
    }
}

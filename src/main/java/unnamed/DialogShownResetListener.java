package unnamed;

import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

import javax.swing.JOptionPane;

/**
 * Clear a pending option pane selection when the dialog is shown.
 */
final class DialogShownResetListener
    extends ComponentAdapter
{
    private JOptionPane pane;

    /**
     * Save the option pane.
     */
    public DialogShownResetListener(MessageDialog owner, JOptionPane pane)
    {
        this.pane = pane;
    }

    /**
     * Clear any pending selection.
     */
    @Override
    public final void componentShown(ComponentEvent event)
    {
        // Resetting the value each time the dialog is shown stops a choice from an earlier showing
        // being read as a new one.
        pane.setValue(JOptionPane.UNINITIALIZED_VALUE);
    }
}

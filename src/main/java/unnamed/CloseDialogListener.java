/*
 * Closes the dialog that holds the component that fired the action by disposing its window
 * ancestor; that ancestor must be a JDialog for the cast to succeed.
 */
package unnamed;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JDialog;
import javax.swing.SwingUtilities;

final class CloseDialogListener implements ActionListener
{
    @Override
    public final void actionPerformed(final ActionEvent event)
    {
        ((JDialog)SwingUtilities.getWindowAncestor((Component)event.getSource())).dispose();
    }
}

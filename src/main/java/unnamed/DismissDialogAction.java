/*
 * Button action that ends an option-pane dialog: it finds the window that holds the button that
 * fired, takes that window's option pane and sets the pane's value to the button.
 */
package unnamed;

import java.awt.Component;
import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

final class DismissDialogAction extends AbstractAction {
   public DismissDialogAction(UpgradeDialog dialog, String name) {
      super(name);
   }

   @Override
   public final void actionPerformed(ActionEvent event) {
      JDialog dialog;
      // The option pane must be child 0 of the dialog's content pane; any other layout fails one
      // of the casts here.
      JOptionPane optionPane = (JOptionPane)(dialog = (JDialog)SwingUtilities.getWindowAncestor((Component)event.getSource())).getContentPane().getComponent(0);
      optionPane.setValue(event.getSource());
   }
}

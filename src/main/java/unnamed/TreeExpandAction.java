/*
 * Action for the hardware panel's tree that works on the current selection. A selection deeper
 * than two levels is handed to HardwarePanel.deployNode; a shallower one is toggled between
 * expanded and collapsed. With no selection it does nothing.
 */
package unnamed;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.JTree;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreePath;

final class TreeExpandAction extends AbstractAction {
   private HardwarePanel owner;

   TreeExpandAction(HardwarePanel owner) {
      this.owner = owner;
   }

   @Override
   public final void actionPerformed(ActionEvent event) {
      JTree tree = (JTree)event.getSource();
      TreePath path;
      if ((path = tree.getSelectionPath()) != null) {
         // A three-node path deploys its last node, while a one- or two-node path only toggles.
         if (path.getPathCount() > 2) {
            HardwarePanel.deployNode(this.owner, (DefaultMutableTreeNode)path.getLastPathComponent());
         } else if (tree.isExpanded(path)) {
            tree.collapsePath(path);
         } else {
            tree.expandPath(path);
         }

      }
   }
}

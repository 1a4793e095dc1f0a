/*
 * Draws each tree node with the default renderer, then replaces the icon when the node's user
 * object is an Action that has a non-null "SmallIcon" value. All other nodes keep the default
 * icon. The renderer returns itself as the cell component.
 */
package unnamed;

import java.awt.Component;

import javax.swing.Action;
import javax.swing.Icon;
import javax.swing.JTree;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeCellRenderer;

final class ActionTreeCellRenderer extends DefaultTreeCellRenderer
{
   ActionTreeCellRenderer(ToolTreePanel k) {
   }

   public final Component getTreeCellRendererComponent(JTree tree, Object value, boolean selected, boolean expanded, boolean leaf, int row, boolean hasFocus) {
      super.getTreeCellRendererComponent(tree, value, selected, expanded, leaf, row, hasFocus);
      // The cast requires every node in the tree to be a DefaultMutableTreeNode; any other node
      // type throws ClassCastException here.
      DefaultMutableTreeNode node = (DefaultMutableTreeNode)value;
      if (node.getUserObject() instanceof Action) {
         Action action = (Action)node.getUserObject();
         Icon icon = (Icon)action.getValue("SmallIcon");
         if (icon != null) {
            this.setIcon(icon);
         }

      }

      return this;
   }
}

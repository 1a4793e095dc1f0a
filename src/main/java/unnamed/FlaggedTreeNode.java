/*
 * A Swing tree node with a private checked flag, initialised to false.
 */
package unnamed;

import javax.swing.tree.DefaultMutableTreeNode;

public final class FlaggedTreeNode extends DefaultMutableTreeNode {
   private boolean checked;
   public FlaggedTreeNode() { this.checked = false; }
}

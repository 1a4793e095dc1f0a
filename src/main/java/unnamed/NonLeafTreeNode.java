package unnamed;

import javax.swing.tree.DefaultMutableTreeNode;

/**
 * Tree node that is never treated as a leaf.
 */
final class NonLeafTreeNode extends DefaultMutableTreeNode {
    public NonLeafTreeNode(TableView table, Object object) {
        super(object);
    }

    @Override
    public final boolean isLeaf() {
        // Always false, so a node with no children is still treated as expandable.
        return false;
    }
}

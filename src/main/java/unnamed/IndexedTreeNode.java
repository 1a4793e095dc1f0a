/*
 * A tree node that carries an integer index alongside its user object; the no-argument constructor
 * leaves the index at 0.
 */
package unnamed;

import javax.swing.tree.DefaultMutableTreeNode;

public final class IndexedTreeNode extends DefaultMutableTreeNode
{
    int index = 0;
    
    public IndexedTreeNode()
    {
    }
    
    public IndexedTreeNode(Object userObject, int idx)
    {
        super(userObject);
        index = idx;
    }
}

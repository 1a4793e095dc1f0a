package unnamed;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JTree;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreePath;

/**
 * Listen for module selection that starts module editor.
 */
final class TreeDoubleClickAdapter extends MouseAdapter
{
    private HardwarePanel controller;


    /**
     * Store window reference.
     * 
     * @param rrc
     */
    @SuppressWarnings("synthetic-access")
    TreeDoubleClickAdapter(HardwarePanel rrc)
    {
        controller = rrc;
    }


    /**
     * Launch editor for module node if appropriate.
     * 
     * @param me
     */
    @SuppressWarnings("synthetic-access")
    @Override
    public final void mouseClicked(MouseEvent me)
    {
        // Only an unmodified left-button double click opens the editor.
        if ((me.getButton() != MouseEvent.BUTTON1) || (me.getModifiersEx() != 0) || (me.getClickCount() != 2))
        {
            return;
        }

        // Only a selected node deeper than the second level is opened.
        JTree tree = (JTree)me.getSource();
        // The path is the node under the mouse. It must also be selected, and a path count above 2
        // excludes the root and its direct children.
        TreePath path = tree.getPathForLocation(me.getX(), me.getY());

        if ((path != null) && (path.getPathCount() > 2) && tree.isPathSelected(path))
        {
            // Tree nodes must be DefaultMutableTreeNode, or this cast throws.
            DefaultMutableTreeNode node = (DefaultMutableTreeNode)path.getLastPathComponent();

            HardwarePanel.deployNode(controller, node);
        }
    }
}

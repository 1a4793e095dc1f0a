/*
 * Tree node for the group of PAC base groups in a BaseGroupTree. refresh passes this node's base
 * group to each listener on the tree, one at a time. renderInto opens a popup with an add action,
 * but only when exactly one node is selected.
 */
package unnamed;

import com.renlalio.common.model.plc.AdcBaseGroup;

import java.awt.Component;
import java.util.ArrayList;
import java.util.Iterator;

import javax.swing.JPopupMenu;

class PacBaseGroupsNode extends BaseTreeNode
{
    /**
     * Not assigned in this class. refresh passes whatever it holds, null included.
     */
    protected AdcBaseGroup baseGroup;
    
    final BaseGroupTree treeView;

    public PacBaseGroupsNode(BaseGroupTree tv)
    {
        super(tv);
        this.treeView = tv;
        label = "PAC Base Groups";
    }
    
    public final AdcBaseGroup getBaseGroup()
    {
        return baseGroup;
    }

    @Override
    public final void refresh()
    {
        BaseGroupTree bgTree = this.treeView;
        Iterator iter = bgTree.listeners.iterator();
        
        while (iter.hasNext())
        {
            GroupListener listener = ((GroupListener) iter.next());
            listener.baseGroupSelected(baseGroup);
        }
    }

    @Override
    protected void renderInto(Component component, int x, int y)
    {
        BaseGroupTree bgTree = this.treeView;
        // Can't show popup when multiple are selected
        if (bgTree.getSelectionCount() == 1)
        {
            JPopupMenu popup = new JPopupMenu();
            // The action gets this node and the menu text.
            popup.add(new ClearTagsAction(this, "Add Remote Base Group"));
            popup.show(component, x, y);
        }
    }    
}

/*
 * Tree cell renderer for search results that gives every node one shared composite icon. Before
 * each cell is rendered it sets the icon's base image from the default leaf, open or closed icon
 * and its overlay styling from the node's state, then lets DefaultTreeCellRenderer build the cell,
 * which picks up the composite through the overridden icon getters.
 */
package unnamed;

import java.awt.Component;

import javax.swing.Icon;
import javax.swing.JTree;
import javax.swing.tree.DefaultTreeCellRenderer;

final class IconTreeCellRenderer
    extends DefaultTreeCellRenderer
{
    /**
     * One icon object serves every row, so its fields must be set again right before each cell is
     * rendered.
     */
    StyledStatusIcon iconHelper;
    
    private IconTreeCellRenderer(SearchResultsPanel spanel, byte byte0)
    {
        this.iconHelper = new StyledStatusIcon(this);
    }
 
    @Override
    public final Icon getLeafIcon()
    {
        return this.iconHelper;
    }
 
    @Override
    public final Icon getOpenIcon()
    {
        return this.iconHelper;
    }
 
    @Override
    public final Icon getClosedIcon()
    {
        return this.iconHelper;
    }
 
    @Override
    public final Component getTreeCellRendererComponent(JTree tree, Object obj, boolean flag, boolean flag1, boolean flag2, int i, boolean flag3)
    {
        StyledStatusIcon statusicon;
        (statusicon = this.iconHelper).baseIcon = 
            (flag2 ? super.getLeafIcon() : flag1 ? super.getOpenIcon() : super.getClosedIcon());
        statusicon.overlayIcon = statusicon.currentIcon;
        // Enabled is reset on every call because state case 4 turns it off and the shared icon
        // would otherwise keep that for later rows.
        statusicon.styledIcon.setEnabled(true);
        // The node's state is mapped through a switch table; any state without a case drops the
        // overlay so only the base icon shows.
        switch(IlSwitchMap.$SwitchMap$unnamed$IL[((TagTreeNode)obj).state.ordinal()])
        {
        case 1:
            statusicon.styledIcon.setSelected(true);
            break;
 
        case 2:
            statusicon.styledIcon.applyPendingStyle(true);
            break;
 
        case 3:
            statusicon.styledIcon.setSelected(false);
            break;
 
        case 4:
            statusicon.styledIcon.setSelected(false);
            statusicon.styledIcon.setEnabled(false);
            break;
 
        default:
            statusicon.overlayIcon = null;
            break;
        }
        return super.getTreeCellRendererComponent(tree, obj, flag, flag1, flag2, i, flag3);
    }
 
    IconTreeCellRenderer(SearchResultsPanel spanel)
    {
        this(spanel, (byte)0);
    }
}

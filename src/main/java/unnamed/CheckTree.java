/*
 * JTree that turns a left press on a node's check icon into a mark toggle. processMouseEvent finds
 * the row nearest the pointer and builds the icon's rectangle from the renderer's icon helper. On
 * a press inside it, the node flips between none and full, then propagateState and
 * updateParentState run on it. After a toggle the owner fires "SearchResultMark" with the old and
 * new state and the tree repaints. Events outside the icon go to normal JTree handling.
 */
package unnamed;

import java.awt.Rectangle;
import java.awt.event.MouseEvent;

import javax.swing.JTree;
import javax.swing.tree.TreeModel;
import javax.swing.tree.TreePath;

final class CheckTree extends JTree
{
  private SearchResultsPanel owner;

  CheckTree(SearchResultsPanel paramSearchResultsPanel, TreeModel paramTreeModel)
  {
    super(paramTreeModel);
    this.owner = paramSearchResultsPanel;
  }

  @Override
  public final void processMouseEvent(MouseEvent paramMouseEvent)
  {
    int i = 0;
    TreePath localTreePath = getClosestPathForLocation(paramMouseEvent.getX(), paramMouseEvent.getY());
    Rectangle localRectangle1 = getPathBounds(localTreePath);
    TagTreeNode localTagTreeNode1 = (TagTreeNode)localTreePath.getLastPathComponent();
    // The state before any toggle, kept as the old value of the property change.
    ChannelStatus localChannelStatus = localTagTreeNode1.state;
    IconTreeCellRenderer localIconTreeCellRenderer = (IconTreeCellRenderer)getCellRenderer();
    int j = localRectangle1.x;
    int k = localRectangle1.y;
    boolean bool1 = localTagTreeNode1.state != ChannelStatus.absent;
    StyledStatusIcon localStyledStatusIcon = localIconTreeCellRenderer.iconHelper;
    // Bounds of the check icon, relative to the row
    Rectangle localRectangle2 = new Rectangle(localStyledStatusIcon.baseIcon.getIconWidth(), 0, 0, 0);
    // For absent nodes the rectangle keeps zero size, so it contains no point and their clicks
    // always fall through to the JTree.
    if (bool1)
    {
      localRectangle2.width = localStyledStatusIcon.currentIcon.getIconWidth();
      localRectangle2.height = localStyledStatusIcon.currentIcon.getIconHeight();
    }
    Rectangle localRectangle3 = new Rectangle(localRectangle2.x + j, localRectangle2.y + k, localRectangle2.width, localRectangle2.height);
    if (localRectangle3.contains(paramMouseEvent.getPoint()))
    {
      // Any other event inside the icon, such as a release or a right click, is consumed here and
      // never reaches the JTree.
      if ((paramMouseEvent.getButton() == MouseEvent.BUTTON1) && (paramMouseEvent.getID() == MouseEvent.MOUSE_PRESSED))
      {
        TagTreeNode localTagTreeNode2 = localTagTreeNode1;
        // Disabled nodes ignore the press; none becomes full and any other state becomes none.
        if ((localTagTreeNode2.state != ChannelStatus.disabled) && (localTagTreeNode2.state != ChannelStatus.absent))
        {
          localTagTreeNode2.state = (localTagTreeNode2.state == ChannelStatus.none ? ChannelStatus.full : ChannelStatus.none);
          localTagTreeNode2.propagateState(localTagTreeNode2.state);
          localTagTreeNode2.updateParentState();
          i = 1;
        }
        if (i != 0)
        {
          SearchResultsPanel localSearchResultsPanel = this.owner;
          localSearchResultsPanel.firePropertyChange("SearchResultMark", localChannelStatus, localTagTreeNode1.state);
          repaint();
        }
      }
    }
    else
      super.processMouseEvent(paramMouseEvent);
  }
}

/*
 * Mouse handler for the search results tree that acts on a left double-click. When the selected
 * node exists and cannot have children, it is applied if it is a TagReference. Other nodes, single
 * clicks and other buttons are ignored.
 */
package unnamed;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.tree.DefaultMutableTreeNode;

final class TreeDoubleClickHandler extends MouseAdapter
{
  private SearchResultsPanel owner;

  TreeDoubleClickHandler(SearchResultsPanel paramSearchResultsPanel)
  {
    this.owner = paramSearchResultsPanel;
  }

  @Override
  public final void mouseClicked(MouseEvent paramMouseEvent)
  {
    if (paramMouseEvent.getButton() == MouseEvent.BUTTON1)
    {
      DefaultMutableTreeNode localDefaultMutableTreeNode;
      if ((paramMouseEvent.getClickCount() == 2) && ((localDefaultMutableTreeNode = (DefaultMutableTreeNode)owner.tree.getLastSelectedPathComponent()) != null) && (!localDefaultMutableTreeNode.getAllowsChildren()))
      {
        DefaultMutableTreeNode localDefaultMutableTreeNode1;
        // The selection is read again; if it is missing or a group node, an error dialog with
        // AdcSearch texts is shown instead.
        if (((localDefaultMutableTreeNode1 = (DefaultMutableTreeNode)owner.tree.getLastSelectedPathComponent()) == null) || (localDefaultMutableTreeNode1.getAllowsChildren()))
          MessageDialog.showMessage(WindowUtils.getMainFrame(), ResourceUtil.getText("apps/uilabels/AdcSearch", "NO_SELECT_ERROR"), ResourceUtil.getText("apps/uilabels/AdcSearch", "ERROR"));
        else if ((localDefaultMutableTreeNode1 instanceof TagReference))
          ((TagReference)localDefaultMutableTreeNode1).apply();
      }
    }
  }
}

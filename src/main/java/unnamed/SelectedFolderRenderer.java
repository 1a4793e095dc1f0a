/*
 * Tree cell renderer that paints the default cell first and then, for a selected cell, outlines
 * only the text area in the border selection color. getTreeCellRendererComponent leaves all setup
 * to the superclass and returns this same component for every node.
 */
package unnamed;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JTree;
import javax.swing.tree.DefaultTreeCellRenderer;

/**
 * Tree cell renderer that draws the selection border around the text only,
 * leaving out the icon.
 */
public final class SelectedFolderRenderer extends DefaultTreeCellRenderer
{
  private static Icon selectedFolderIcon;

  /**
   * Initialize the icon.
   */
  static
  {
    selectedFolderIcon = new ImageIcon(ResourceUtil.loadImage("apps/images/selectedFolder.gif"));
  }

  @Override
  public final Component getTreeCellRendererComponent(JTree jtree, Object obj, boolean flag, boolean flag1, boolean flag2, int i, boolean flag3)
  {
    super.getTreeCellRendererComponent(jtree, obj, flag, flag1, flag2, i, flag3);
    if(obj instanceof FlaggedTreeNode)
    {
      FlaggedTreeNode flaggedtreenode = (FlaggedTreeNode)obj;
    }
    return this;
  }

  @Override
  public final void paint(Graphics g)
  {
    super.paint(g);
    // Unselected cells keep the plain default painting.
    if(!selected)
      return;
    SelectedFolderRenderer selectedfolderrenderer = this;
    Icon icon;
    int i = 0;
    // Without an icon or text the offset stays 0, and the whole cell is outlined.
    if((icon = getIcon()) != null && selectedfolderrenderer.getText() != null)
      i = icon.getIconWidth() + Math.max(0, selectedfolderrenderer.getIconTextGap() - 1);
    Color color;
    if((color = getBorderSelectionColor()) != null)
    {
      g.setColor(color);
      // In right-to-left layout the icon sits on the right, so the box starts at 0 and ends before
      // the icon.
      if(getComponentOrientation().isLeftToRight())
        g.drawRect(i, 0, getWidth() - 1 - i, getHeight() - 1);
      else
        g.drawRect(0, 0, getWidth() - 1 - i, getHeight() - 1);
    }
  }
}

/*
 * Tree node whose displayed text is its label and whose IntSource value is its type code, which
 * stays -1 until a subclass sets it; activate, refresh and renderInto are empty hooks for
 * subclasses to override.
 */
package unnamed;

import java.awt.Component;

import javax.swing.tree.DefaultMutableTreeNode;

class BaseTreeNode extends DefaultMutableTreeNode
  implements IntSource
{
  protected String label;
  protected int typeCode = -1;

  BaseTreeNode(BaseGroupTree paramTreeBrowser)
  {
  }

  @Override
  public final int getValue()
  {
    return this.typeCode;
  }

  @Override
  public final String toString()
  {
    return this.label;
  }

  public void activate()
  {
  }

  public void refresh()
  {
  }

  protected void renderInto(Component paramComponent, int paramInt1, int paramInt2)
  {
  }
}

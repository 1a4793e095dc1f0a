/*
 * Change listener that scrolls the panel's viewport to centre a cell the panel has queued in
 * pendingCell as row and column.
 */
package unnamed;

import java.awt.Dimension;
import java.awt.Point;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

final class ScrollCenterListener
  implements ChangeListener
{
  private ComponentPanel view;

  ScrollCenterListener(ComponentPanel paramComponentPanel)
  {
    this.view = paramComponentPanel;
  }

  @Override
  public final void stateChanged(ChangeEvent paramChangeEvent)
  {
    // Centers the viewport on the pending cell once, then clears it
    if (this.view.pendingCell != null)
    {
      int i = this.view.pendingCell[0];
      int j = this.view.pendingCell[1];
      // Cleared before scrolling, so that later change events, including any this scroll triggers,
      // leave the view where it is.
      this.view.pendingCell = null;
      Point localPoint1 = this.view.grid.cellLocation(i, j);
      Dimension localDimension = this.view.getViewport().getExtentSize();
      // The offsets put the cell centre at the viewport centre, clamped at 0: a cell at x 400 and
      // 100 wide in a 300 wide view gives 400+50-150=300.
      int k = localPoint1.x + this.view.grid.getColumnWidth(j) / 2 - localDimension.width / 2;
      int m = localPoint1.y + this.view.grid.getRowSpan(i) / 2 - localDimension.height / 2;
      Point localPoint2 = new Point(k < 0 ? 0 : k, m < 0 ? 0 : m);
      this.view.getViewport().setViewPosition(localPoint2);
    }
  }
}

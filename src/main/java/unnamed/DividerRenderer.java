/*
 * Draws a vertical line through the view's centre and, at height span, a horizontal line from the
 * centre to the right edge.
 */
package unnamed;

import java.awt.Dimension;
import java.awt.Graphics;

public final class DividerRenderer extends ModuleSizeBase
{
  @Override
  public final void paint(final Graphics g, final GridOptions model, final Dimension view, final boolean onCursor) {
    g.drawLine(view.width / 2, 0, view.width / 2, view.height);
    g.drawLine(view.width / 2, this.span, view.width, this.span);
  }
}

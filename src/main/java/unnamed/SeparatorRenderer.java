package unnamed;

import java.awt.Dimension;
import java.awt.Graphics;

public final class SeparatorRenderer extends ModuleSizeBase {

  /**
   * Paints a separator.
   *
   * @param g Graphics
   * @param go GridOptions
   * @param size Dimension
   * @param fillCell boolean
   */
  @Override
  public final void paint(Graphics g, GridOptions go, Dimension size,
                    boolean fillCell) {
    // Draws a full-width horizontal line at y = span. The grid options and fillCell are not used.
    g.drawLine(0, span, size.width, span );
  }
}

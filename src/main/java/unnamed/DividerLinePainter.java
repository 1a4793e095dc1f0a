/*
 * Draws an L-shaped divider: a vertical line down the horizontal center from the span offset to
 * the bottom, then a horizontal line at that offset from the center to the right edge.
 */
package unnamed;

import java.awt.Dimension;
import java.awt.Graphics;

public final class DividerLinePainter extends ModuleSizeBase {
    @Override
    public final void paint(Graphics graphics, GridOptions options, Dimension size, boolean selected) {
        int centerX = size.width / 2;
        graphics.drawLine(centerX, this.span, centerX, size.height);
        graphics.drawLine(centerX, this.span, size.width, this.span);
    }
}

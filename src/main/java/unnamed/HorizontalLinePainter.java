package unnamed;

import java.awt.Dimension;
import java.awt.Graphics;

/**
 * Paints a horizontal line from the middle to the right edge.
 */
public final class HorizontalLinePainter extends ModuleSizeBase
{
    /**
     * Paint grid component.
     */
    @Override
    public final void paint(Graphics g, GridOptions options, Dimension size, boolean drawFlow)
    {
        // Draws at height span from the horizontal centre to the right edge; e.g. width 40 gives x
        // 20 to 40.
        g.drawLine(size.width / 2, span, size.width, span);
    }
}

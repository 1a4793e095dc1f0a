package unnamed;

import java.awt.Dimension;
import java.awt.Graphics;

/*
 * Renderer that draws a line to the horizontal center and then down to the bottom.
 */
public final class MidlineRenderer extends ModuleSizeBase
{
    
    @Override
    public final void paint(Graphics g, GridOptions l, Dimension d, boolean b)
    {
        // A width of 40 draws from x 0 to 20 at height span, then down to the bottom edge.
        int center = d.width / 2;
        g.drawLine(0, span, center, span);
        g.drawLine(center, span, center, d.height);
    }
}

/*
 * Paints a tee shape: a horizontal line across the full width at height span, and a vertical line
 * from its midpoint down to the bottom edge.
 */
package unnamed;

import java.awt.Dimension;
import java.awt.Graphics;

public final class DownTeeLineRenderer extends ModuleSizeBase
{
    public void paint(Graphics gc, GridOptions opts, Dimension dim, boolean selected)
    {
        int texth = span;
        int sep   = dim.width / 2;
        
        // draw the lines
        gc.drawLine(0, texth, dim.width, texth);
        gc.drawLine(sep, texth, sep, dim.height);
    }
}

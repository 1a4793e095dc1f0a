package unnamed;

import java.awt.Dimension;
import java.awt.Graphics;

/**
*
* Module view for 2-list rendering (divider portion).
*
*
*/
public final class DividerPainter
    extends ModuleSizeBase
{


    /**
    * {@inheritDoc}
    */
    @Override
    public final void paint(Graphics g, GridOptions element, Dimension d, boolean selected)
    {
        // horizontal center of the module
        int halfModuleWidth = d.width / 2;

        // horizontal line thru whole module
        g.drawLine(0, this.span, d.width, this.span);

        // center vertical line for 2-list
        g.drawLine(halfModuleWidth, 0, halfModuleWidth, this.span);

    }
}

package unnamed;

import java.awt.Dimension;
import java.awt.Graphics;

/**
 * Draws the divider line into a cell.
 */
public final class DividerLineRenderer extends ModuleSizeBase
{
	@Override
    public final void paint(Graphics g, GridOptions opt, Dimension sz, boolean on)
	{
		// The line runs down the horizontal middle for span pixels; for example, width 21 gives x
		// = 10.
		int x = sz.width / 2;
		g.drawLine(x, 0, x, this.span);
	}
}

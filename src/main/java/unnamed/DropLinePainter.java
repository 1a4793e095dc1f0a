package unnamed;

import java.awt.Dimension;
import java.awt.Graphics;

/**
 * A Painter that draws a vertical line down the middle of the Chassis to the span height,
 * then a horizontal line from there to the right edge.
 */
public final class DropLinePainter extends ModuleSizeBase {
	
	/**
	 * Paint the lines.
	 * @param g the Graphics object
	 * @param go GridOptions 
	 * @param rackDim dimensions of the Chassis
	 * @param isTSM unused
	 */
	@Override
	public final void paint(Graphics g, GridOptions go, Dimension rackDim, boolean isTSM) {
		final int x = rackDim.width / 2;
		// Both lines meet at (width/2, span). Width 200 and span 40 draw (100,0)-(100,40), then
		// (100,40)-(200,40).
		g.drawLine(x, 0, x, span);
		g.drawLine(x, span, rackDim.width, span);
	}
	
}

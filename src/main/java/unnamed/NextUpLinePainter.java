/*
 * Paints one vertical line at the horizontal centre of the chassis, spanning its full height.
 */
package unnamed;

import java.awt.Dimension;
import java.awt.Graphics;

public final class NextUpLinePainter extends ModuleSizeBase {

	@Override
	public final void paint(Graphics g, GridOptions go, Dimension rackDim, boolean isTSM) {
		final int x = rackDim.width / 2;
		g.drawLine( x, 0, x, rackDim.height );
	}
	
}

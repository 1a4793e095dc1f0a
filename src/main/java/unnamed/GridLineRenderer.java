package unnamed;

import java.awt.Dimension;
import java.awt.Graphics;

/**
 * Control elements 2 and 12 (OR_END, OR_END_START): open left, right and bottom. The wire runs
 * across at span and a branch line drops from the centre to the bottom.
 */
public final class GridLineRenderer extends ModuleSizeBase {

	@Override
	public final void paint(Graphics g, GridOptions go, Dimension size, boolean selected) {
		final int x = size.width / 2;
		g.drawLine(0, span, size.width, span);
		g.drawLine(x, span, x, size.height);
	}

}

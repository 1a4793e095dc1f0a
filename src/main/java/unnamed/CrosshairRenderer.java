package unnamed;

import java.awt.Dimension;
import java.awt.Graphics;

/**
 * Control element 5 (OR_OUT_LAST): open left and top. The wire comes in from the left at span
 * and turns up at the centre.
 */
public final class CrosshairRenderer extends ModuleSizeBase {

	@Override
	public final void paint(Graphics g, GridOptions go, Dimension size, boolean selected) {
		final int x = size.width / 2;
		g.drawLine(0, span, x, span);
		g.drawLine(x, 0, x, span);
	}

}

package unnamed;

import java.awt.Dimension;
import java.awt.Graphics;

/**
 * Control element 18: open to the bottom only. A line drops from span at the centre to the
 * bottom.
 */
public final class CenterLinePainter extends ModuleSizeBase {

	@Override
	public final void paint(Graphics g, GridOptions go, Dimension size, boolean selected) {
		final int x = size.width / 2;
		g.drawLine(x, span, x, size.height);
	}

}

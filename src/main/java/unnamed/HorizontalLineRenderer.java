package unnamed;

import java.awt.Dimension;
import java.awt.Graphics;

/**
 * Renders a horizontal line from the left edge to the middle of the cell.
 */
public final class HorizontalLineRenderer extends ModuleSizeBase {
	/**
	 * Draw the line at the vertical offset given by span.
	 * <p>
	 * 
	 * @param g
	 *            - graphics context
	 * @param options
	 *            - grid options for currently rendered grid (not used)
	 * @param bounds
	 *            - bounds of the area to render into
	 * @param focus
	 *            - not used
	 */
	@Override
	public final void paint(final Graphics g, final GridOptions options,
			final Dimension bounds, final boolean focus) {
		int startX = 0;
		// Integer division truncates, so a width of 41 ends the line at x 20.
		int endX = bounds.width / 2;
		// span is the inherited vertical offset, the same y at both ends.
		g.drawLine(startX, span, endX, span);

	}
}

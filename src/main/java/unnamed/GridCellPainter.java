package unnamed;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;

/**
 * Paints one cell of the ladder grid: instruction widgets, instruction labels and the line and
 * module elements. The element actions hold one as their context.
 */
public interface GridCellPainter
{
	/** Caption colour of the instruction widgets. */
	public final static Color blue = ColorPalette.blue;

	/**
	 * Paints into the given size with the grid options; the meaning of flag is the painter's own.
	 */
	public void paint(Graphics g, GridOptions options, Dimension size, boolean flag);
}

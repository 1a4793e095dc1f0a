package unnamed;

import java.awt.Dimension;
import java.awt.Graphics;

/**
 * Draws a line from the left edge to the centre at the span height, then down from there to the bottom.
 */

public final class SplitLineRenderer extends ModuleSizeBase {
	
	/**
	 * Draws the lines based on the current size of the dimension object.
	 * @param g 		The graphic object to use.
	 * @param options 	The grid options.
	 * @param d 		The size of the area to draw in.
	 * @param selected The selected state.
	 */
	@Override
	public final void paint(Graphics g, GridOptions options, Dimension d, boolean selected){
		int centerLocation;
		// Integer halving: a width of 15 gives 7.
		centerLocation = d.width/2;
		// span comes from the base class; both lines meet at the centre at that height.
		g.drawLine(0,span,centerLocation,span);
		g.drawLine(centerLocation,span,centerLocation,d.height);
	}

}

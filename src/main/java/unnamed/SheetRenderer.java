package unnamed;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics2D;

/**
 * Paints cell images for render-only sheets
 */
public final class SheetRenderer extends ElementAction {


	/**
	 * Does nothing
	 */
	@Override
	public final void apply(CellPainter painter) {
	}


	/**
	 * Paints a cell image
	 */
	@Override
	public final void applyFlag(CellPainter painter, boolean highlighted) {
		
		Graphics2D g = painter.graphics;
		
		// From here on, painting uses cell-local coordinates. Every translate is undone, so the
		// caller's origin is restored on exit.
		g.translate(painter.left,painter.top);
		
		// Get the scaler that paints the elements
		ModuleSizeBase scaler = (ModuleSizeBase)context;
		
		// Obtain the size of the module
		Dimension unused = new Dimension(painter.right,painter.bottom);

		// Extract the module whose image is to be painted
		GridOptions module = painter.cell;
		
		// Pass the painter's offset to the scaler before painting
		scaler.setSpan(painter.offset);
		
		// If the module has a shadow, paint it offset in light gray first
		if (module.isFilled()) {
			
			// The offset is one pixel more than the stroke width
			int inset = (int)((BasicStroke)g.getStroke()).getLineWidth() + 1; 
			
			// Draw the shadow of the element
			g.translate(inset,inset);
			// The shadow is shifted down and right by the stroke width plus one. For example, a
			// 1.0 stroke gives an inset of 2, and a 2.5 stroke truncates to give 3.
			g.setColor(Color.lightGray);
			scaler.paint(g,module,unused,true);
			
			// Revert back to original graphics context
			g.translate(-inset,-inset);
			// This resets to black, not to the previous colour, so the element is always painted
			// black after a shadow.
			g.setColor(Color.black);
		}
			
		// Paint the module itself
		scaler.paint(g,module,unused,true);
		
		g.translate(-painter.left,-painter.top);
		
	}


	/**
	 * Obtains the size of the image to be painted
	 */
	@Override
	public final void applyWithSize(CellPainter painter, Dimension size) {
		// The context must be a ModuleSizeBase, or this cast throws.
		ModuleSizeBase scaler = (ModuleSizeBase)context;
		
		// Apply the painter's flags before measuring
		scaler.setFlags(painter.column);
		
		// Obtain the size of the module, as filtered by the scaler
		Dimension real = scaler.getSize(painter.cell);
		// The result is copied into the caller's Dimension instead of replacing it, so the caller
		// reads the size through its own object.
		size.width = real.width;
		size.height = real.height;
	}


}

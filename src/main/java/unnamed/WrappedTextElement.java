/*
 * Measures and paints a cell's text, word-wrapped to the cell's right value, using the label font
 * scaled by the cell's scale. applyFlag draws the lines only when isShowGrid is true and the text
 * from getValueAt(-1) is non-empty. applyWithSize computes the matching height so layout and
 * painting agree. apply draws nothing.
 */
package unnamed;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.util.Vector;

public final class WrappedTextElement extends ElementAction {

	@Override
	public final void apply(CellPainter context) {

	}

	@Override
	public final void applyFlag(CellPainter context, boolean flag) {
		if( context.cell.isShowGrid() ) {
			final String text = (String) context.grid.getValueAt(-1);
			if( text != null && !text.isEmpty() ) {
				final double s = context.cell.getScale();

			    Font font = context.cell.getLabelFont();
			    // The font size is multiplied by the scale. For example, a 12-point label at scale
			    // 1.5 draws at 18 points.
			    font = font.deriveFont( (float) (font.getSize2D() * s) );
			    final FontMetrics metrics = context.graphics.getFontMetrics( font );

			    // The previous color and font are saved and put back after drawing, so later
			    // painters see the Graphics unchanged.
			    Color oldColor = context.graphics.getColor();
				Font oldFont = context.graphics.getFont();

				context.graphics.setColor( context.cell.getTextColor() );
		        context.graphics.setFont( font );

		        // drawString takes a baseline, so the first line starts an ascent plus 8 scaled
		        // units below top. For example, ascent 14 and scale 2 give top + 30.
		        int y = context.top + metrics.getAscent() + (int) (8.0 * s);
		        final Vector lines = WindowUtils.wrapText( text, context.right, metrics );
		        for( int i = 0; i < lines.size(); i++ ) {
		        	final String line = (String) lines.elementAt( i );
		        	// An empty line draws nothing but still advances y by one line height, so
		        	// blank lines keep their space.
		        	if( !line.isEmpty() ) {
		        		// Tabs become single spaces, and the text starts 2 pixels right of left.
		        		context.graphics.drawString( line.replaceAll( "\t", " " ), context.left + 2, y );
		        	}

		        	y += metrics.getHeight();
		        }

		        context.graphics.setColor( oldColor );
		        context.graphics.setFont( oldFont );
			}
		}
	}

	@Override
	public final void applyWithSize(CellPainter context, Dimension size) {
		// Width is always the full right value; height stays 0 when the task comment is hidden or the
		// text is null or empty.
		size.width = context.right;
		size.height = 0;

		if( context.cell.isShowGrid() ) {
			final String text = (String) context.grid.getValueAt(-1);
			if( text != null && !text.isEmpty() ) {
				final double s = context.cell.getScale();

	            // Height starts with the same 8 scaled units that applyFlag leaves above the first
	            // line.
	            size.height = (int) (8.0 * s);

			    Font font = context.cell.getLabelFont();
			    font = font.deriveFont( (float) (font.getSize2D() * s) );

		        final FontMetrics metrics = context.graphics.getFontMetrics( font );
		        final Vector lines = WindowUtils.wrapText( text, context.right, metrics );
		        // For example, 3 lines of height 16 at scale 1 give 8 + 48 = 56, which becomes 72
		        // after the extra line below.
		        size.height += lines.size() * metrics.getHeight();

		        // Add one more line
		        size.height += metrics.getHeight();
			}
		}
	}

}

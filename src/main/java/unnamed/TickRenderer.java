package unnamed;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics2D;

/**
 * Renders a vertical bar in a rung cell.
 */
public final class TickRenderer
    extends ElementAction
{
 
    @Override
    public final void apply(CellPainter ctx)
    {
    }
 
    /**
     * Render the blunt vertical ladder bar.
     */
    @Override
    public final void applyFlag(CellPainter ctx, boolean drawMax)
    {
        Graphics2D g = ctx.graphics;
        Color c = g.getColor(),
        
        editor = Color.lightGray, rung   = Color.black;
        // x starts at left plus right; the bar and edit border are placed from it.
        int x = ctx.left + ctx.right;
        
        if (ctx.cell.isEnabled())
        {
            //draw editing border
            g.setColor(editor);
            // The edit border sits one stroke width past x.
            int borderX = (int)(x + ((BasicStroke)g.getStroke()).getLineWidth());
            g.drawLine(borderX, ctx.top, borderX, ctx.top + ctx.bottom - 1);
        }
        
        //draw segment
        g.setColor(rung);
        // The bar is drawn at half of x plus one, e.g. left 0 and right 6 give x = 4.
        x /= 2;
        x++;
        g.drawLine(x, ctx.top, x, ctx.top + ctx.bottom - 1);
        
        // On the top row the fill starts 8 units lower, scaled and truncated; at scale 1.5 that is
        // 12.
        int h = ctx.grid.isRowExpanded(ctx.row) ? 8 : 0;
        h *= ctx.cell.getScale();

        //fill between
        g.fillRect(2, ctx.top + h, ctx.right - 2, ctx.bottom - h);
        // Restores the caller's color.
        g.setColor(c);
    }
 
    /**
     * Sets the footprint of the tick, scaled to the cell.
     */
    @Override
    public final void applyWithSize(CellPainter ctx, Dimension dim)
    {
        // At scale 1.0 the tick is 6 wide and 30 high; fractions truncate, so scale 0.5 gives 3 by
        // 15.
        double scale = ctx.cell.getScale();
        
        dim.height =
            (int)(scale * 30.0);
        dim.width  =
            (int)(scale * 6.0);
    }
    
}

/*
 * Bundles one grid cell's position, graphics context, bounds and options so the cell's element
 * action can paint it. Each paint method looks up the action for row and column and does nothing
 * when the cell has none.
 */
package unnamed;

import java.awt.Dimension;
import java.awt.Graphics2D;

public final class CellPainter
{
	public GridDataModel grid;
	public int row;
	public int column;
	public Graphics2D graphics;
	public int left;
	public int top;
	public int right;
	public int bottom;
	public GridOptions cell;
	public int offset;

	
	/**
	 * The boolean return tells the caller whether anything was painted, false meaning an empty
	 * cell.
	 */
	public final boolean paintCellSized(Dimension d)
	{
		ElementAction ra = grid.getCell(row, column);
		
		if (ra != null)
		{
			ra.applyWithSize(this, d);
			return true;
		}
		else
		{
			return false;
		}
	}
	
	public final void paintCell()
	{
		ElementAction ra = grid.getCell(row, column);
		if (ra != null)
		{
			ra.apply(this);
		}
	}
	
	public final void paintCellBorder()
	{
		ElementAction ra = grid.getCell(row, column);
        
		if (ra != null)
		{
			// False is passed as the action's flag argument, unlike the plain apply used for the
			// body.
			ra.applyFlag(this, false);
		}
	}
    
}

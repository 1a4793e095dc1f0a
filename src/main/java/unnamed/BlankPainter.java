/*
 * Paint override that draws nothing, whatever options, size or palette flag.
 */
package unnamed;

import java.awt.Dimension;
import java.awt.Graphics;

public final class BlankPainter extends ModuleSizeBase
{	
	public final void
	paint(Graphics g, GridOptions d, Dimension b, boolean palette) 
	{
		// blank does nothing
	}
}

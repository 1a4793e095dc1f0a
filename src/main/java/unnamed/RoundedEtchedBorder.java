/*
 * Paints an etched border with rounded corners. A round rectangle is drawn in one color, then
 * inner lines and arcs in the other; the etch type decides which color comes first.
 */
package unnamed;

import java.awt.Component;
import java.awt.Graphics;

import javax.swing.border.EtchedBorder;

public final class RoundedEtchedBorder extends EtchedBorder
{
	@Override
	public final void paintBorder(Component c, Graphics g, int x, int y, int w,
			int h)
	{
		// Translating to the border origin lets all drawing use zero-based coordinates. The final
		// translate restores the Graphics for whatever paints next.
		g.translate(x, y);
		
		g.setColor(etchType==EtchedBorder.LOWERED?
			getShadowColor(c):getHighlightColor(c));
		g.drawRoundRect(0, 0, w-2, h-2, 20, 20);
		
		g.setColor(etchType==EtchedBorder.LOWERED?
			getHighlightColor(c):getShadowColor(c));
		g.drawLine(1, h-13, 1, 11);
		g.drawLine(11, 1, w-13, 1);
		g.drawArc(1, 1, 20, 20, 90, 90);
		g.drawArc(1, h-23, 20, 20, 180, 75);
		
		g.drawLine(10, h-1, w-11, h-1);
		g.drawLine(w-1, h-11, w-1, 10);
		g.drawArc(w-21, h-21, 20, 20, 270, 90);
		g.drawArc(w-20, 0, 19, 19, 0, 75);
		
		g.translate(-x, -y);
	}
}

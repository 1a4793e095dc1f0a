/*
 * Paints a rung's comment as wrapped text inside a ladder cell and reports how much height that
 * text needs. applyWithSize sets the width to the painter's right edge. It starts the height at 8
 * × scale for sub rung 0, then adds one scaled title-font line per wrapped line plus one spare
 * line. applyFlag draws the same wrapped lines, starting 8 × scale below the top and moving one
 * line height down for each. The comment is shown only when labels are on and the text is not
 * empty. apply draws nothing.
 */
package unnamed;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.util.Vector;

public final class RungCommentAction extends ElementAction
{
	@Override
	public final void apply(CellPainter painter)
	{
		// do nothing
	}

	@Override
	public final void applyFlag(CellPainter painter, boolean status)
	{
		GridOptions lookNFeel = painter.cell;
		GridDataModel ladder = painter.grid;
		Rung rung = (Rung) ladder.getValueAt(painter.row);

		if (lookNFeel.isShowLabels() && rung != null)
		{
			String comment = rung.getComment();

			if (comment == null || comment.length() == 0)
			{
				return;
			}

			double factor = painter.cell.getScale();
			Font font = lookNFeel.getTitleFont();
			Font f = font.deriveFont((float) (font.getSize2D() * factor));
			FontMetrics fm = painter.graphics.getFontMetrics(f);
			Color color = painter.graphics.getColor();
			int x = painter.left + 2; // offset comment text from left side of rung
			// The first baseline sits at the ascent plus 8 × scale, so the glyphs start below the
			// same gap that applyWithSize reserves.
			int y = painter.top + fm.getAscent() + (int) (8 * factor);

			painter.graphics.setColor(painter.cell.getGridColor());
			Font oldFont = painter.graphics.getFont();
			painter.graphics.setFont(f);

			//draw comment lines
			Vector v = WindowUtils.wrapText(comment,painter.right,fm);

			for (int i = 0; i < v.size(); i++)
			{
				String s = (String) v.elementAt(i);

				if (s.length() > 0)
				{
					// Tabs are drawn as single spaces. An empty wrapped line draws nothing but
					// still moves y down one line.
					painter.graphics.drawString(s.replaceAll("\t"," "),x,y);
				}

				y += fm.getHeight();
			}

			// Restoring the colour and font keeps later painters on the same Graphics from
			// inheriting the title font and grid colour.
			painter.graphics.setColor(color);
			painter.graphics.setFont(oldFont);
		}
	}

	@Override
	public final void applyWithSize(CellPainter callback, Dimension size)
	{
		double factor = callback.cell.getScale();
		size.width = callback.right;
		size.height = 0;
		Rung rung = (Rung) callback.grid.getValueAt(callback.row);

		if (rung.getSubRungNumber() == 0)
		{
			size.height = (int) (8 * factor);
		}

		String comment = rung.getComment();

		if (callback.cell.isShowLabels() && comment != null && comment.length() > 0)
		{
			Font font = callback.cell.getTitleFont();
			Font f = font.deriveFont((float) (font.getSize2D() * factor));
			FontMetrics fm = callback.graphics.getFontMetrics(f);

			Vector v = WindowUtils.wrapText(comment,callback.right,fm);
			// Example at scale 1 with a 15-pixel line height: a sub rung 0 comment that wraps to 3
			// lines gives 8 + 45 + 15 = 68.
			size.height += (v.size() * fm.getHeight());
			size.height += fm.getHeight();
		}
	}
}

package unnamed;

import java.awt.Color;
import java.awt.Graphics;

/**
 * Mark a StyledCheckBox shows when selected: a check, a cross or a star. The selection itself is
 * kept in the check box's button model.
 */
public final class IconStyle
{
	public static final IconStyle checkStyle = new IconStyle(0);
	public static final IconStyle crossStyle = new IconStyle(1);
	public static final IconStyle starStyle = new IconStyle(2);

	private int shape;

	private IconStyle(int shape)
	{
		this.shape = shape;
	}

	/** Sets the check box's selection, then repaints it with this style. */
	final void apply(StyledCheckBox box, boolean selected)
	{
		box.updating = true;
		try
		{
			box.getModel().setSelected(selected);
		}
		finally
		{
			box.updating = false;
		}
		box.repaint();
	}

	final boolean isSelectedFor(StyledCheckBox box)
	{
		return box.getModel().isSelected();
	}

	/** Draws the mark inside the check box icon whose top left corner is at x, y. */
	final void paint(StyledCheckBox box, Graphics g, int x, int y, Color color)
	{
		int w = box.getIcon() != null ? box.getIcon().getIconWidth() : 13;
		int h = box.getIcon() != null ? box.getIcon().getIconHeight() : 13;
		int left = x + 3, top = y + 3, right = x + w - 4, bottom = y + h - 4;
		Color old = g.getColor();
		g.setColor(color);
		switch (shape)
		{
		case 0:
			for (int i = 0; i < 2; i++)
			{
				g.drawLine(left, top + (bottom - top) / 2 + i, left + (right - left) / 3, bottom + i - 1);
				g.drawLine(left + (right - left) / 3, bottom + i - 1, right, top + i);
			}
			break;
		case 1:
			for (int i = 0; i < 2; i++)
			{
				g.drawLine(left + i, top, right + i - 1, bottom);
				g.drawLine(left + i, bottom, right + i - 1, top);
			}
			break;
		default:
			int cx = (left + right) / 2, cy = (top + bottom) / 2;
			g.drawLine(left, cy, right, cy);
			g.drawLine(cx, top, cx, bottom);
			g.drawLine(left + 1, top + 1, right - 1, bottom - 1);
			g.drawLine(left + 1, bottom - 1, right - 1, top + 1);
			break;
		}
		g.setColor(old);
	}
}

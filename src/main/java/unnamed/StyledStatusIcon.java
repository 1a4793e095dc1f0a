/*
 * Icon that paints baseIcon and, when set, overlayIcon immediately to its right, each centered
 * vertically within the taller of the two. Its width is the sum of both widths. The constructor
 * also builds a green check-style StyledCheckBox and keeps its icon as currentIcon.
 */
package unnamed;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;

import javax.swing.Icon;

final class StyledStatusIcon implements Icon {
	private StyledStatusIcon(IconTreeCellRenderer rend, byte byte0) {
		owner = rend;
		styledIcon = new StyledCheckBox(IconStyle.checkStyle, new Color(0x009000));
		currentIcon = styledIcon.createIcon();
		// pendingStyle is switched to the star style only after createIcon, so currentIcon keeps
		// the check style.
		styledIcon.pendingStyle = IconStyle.starStyle;
	}

	public int getIconWidth() {
		// baseIcon has no null check here or in paintIcon, so it must be set before the icon is
		// measured or painted.
		int width = baseIcon.getIconWidth();
		if (overlayIcon != null)
			width += overlayIcon.getIconWidth();
		return width;
	}

	public int getIconHeight() {
		int height = baseIcon.getIconHeight();
		if (overlayIcon != null)
			height = Math.max(height, overlayIcon.getIconHeight());
		return height;
	}

	public void paintIcon(Component c, Graphics g, int x, int y) {
		int height = getIconHeight();
		// Example: with a total height of 16 and a 12-pixel base icon, the base icon is drawn 2
		// pixels down.
		baseIcon.paintIcon(c, g, x, y + (height - baseIcon.getIconHeight()) / 2);
		if (overlayIcon != null)
			overlayIcon.paintIcon(c, g, x + baseIcon.getIconWidth(), y + (height - overlayIcon.getIconHeight()) / 2);
	}

	final IconTreeCellRenderer owner;
	Icon baseIcon;
	Icon overlayIcon;
	StyledCheckBox styledIcon;
	Icon currentIcon;

	StyledStatusIcon(IconTreeCellRenderer rend) {
		this(rend, (byte) 0);
	}
}

/*
 * Paints a 20-by-20 icon that combines the force-enabled image with the current look-and-feel
 * check box icon drawn to its right.
 */
package unnamed;

import java.awt.Component;
import java.awt.Graphics;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.UIManager;

// The force-enabled image drawn together with the check box icon
//
final class ForceEnabledIcon implements Icon
{
	private ImageIcon icon;

	public ForceEnabledIcon (ForceEnabledCellRenderer iconCellRenderer)
	{
		icon = new ImageIcon(ResourceUtil.loadImage("apps/images/force_enabled.png"));
	}
	
	public final void paintIcon(Component c, Graphics g, int x, int y) {
		g.translate(x, y);
		g.drawImage(icon.getImage(), -12, 3, c);
		UIManager.getIcon("CheckBox.icon").paintIcon(c, g, 10, 4);
		// Undoing the translation returns the Graphics origin to where the caller left it, so
		// later painting with the same Graphics is not shifted.
		g.translate(-x, -y);
	}

	public final int getIconWidth() {
		return 20;
	}

	public final int getIconHeight() {
		return 20;
	}
}

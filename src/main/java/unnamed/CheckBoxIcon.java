/*
 * Takes its size from the look and feel's standard check box icon, so it always matches the
 * platform box. It paints that icon against its own check box and ignores the component Swing
 * passes in. The style overlay is drawn only while that box is selected.
 */
package unnamed;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;

import javax.swing.Icon;
import javax.swing.UIManager;

/**
 * Check box icon that paints the owner's current style over the standard icon when selected.
 */
final class CheckBoxIcon implements Icon
{
	private Icon checkIcon;
	private Color color;
	private StyledCheckBox checkBox;
	
	public CheckBoxIcon(StyledCheckBox orig) {
		checkBox = orig;
		checkIcon = UIManager.getIcon("CheckBox.icon");
		// The foreground is read once here, so later foreground changes on the box do not recolor
		// the overlay.
		color = orig.getForeground();
	}


	public CheckBoxIcon(StyledCheckBox orig, Color color) {
		checkBox = orig;
		checkIcon = UIManager.getIcon("CheckBox.icon");
		this.color = color;
	}


	@Override
	public final int getIconWidth() {
		return checkIcon.getIconWidth();
	}

	@Override
	public final int getIconHeight() {
		return checkIcon.getIconHeight();
	}

	@Override
	public final void paintIcon(Component c, Graphics g, int x, int y) {
		// The stored check box, not the component c, is used, so the icon reflects its owner's
		// state wherever it is painted.
		checkIcon.paintIcon(checkBox, g, x, y);
		if (checkBox.isSelected())
		checkBox.currentStyle.paint(checkBox, g, x, y, color);
	}
}

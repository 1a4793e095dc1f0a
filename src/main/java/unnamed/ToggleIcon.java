/*
 * Presents a checkbox component as an icon by painting the component itself at the icon position.
 * Width and height come from the component's current size.
 */
package unnamed;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Graphics;

import javax.swing.Icon;

final class ToggleIcon implements Icon {
    private StyledCheckBox owner;

    ToggleIcon(StyledCheckBox owner) {
        this.owner = owner;
        Dimension size = this.owner.getSize();
        // A component without a size yet gets its preferred size, so the icon reports nonzero
        // dimensions.
        if (size.width == 0 || size.height == 0) {
            this.owner.setSize(this.owner.getPreferredSize());
        }
    }

    @Override // javax.swing.Icon
    public final int getIconWidth() {
        return this.owner.getWidth();
    }

    @Override // javax.swing.Icon
    public final int getIconHeight() {
        return this.owner.getHeight();
    }

    @Override // javax.swing.Icon
    public final void paintIcon(Component c, Graphics g, int x, int y) {
        // Opacity is off during the paint so no background is filled, and is then restored.
        boolean buffer = this.owner.isOpaque();
        this.owner.setOpaque(false);
        g.translate(x, y);
        this.owner.paint(g);
        g.translate(-x, -y);
        this.owner.setOpaque(buffer);
    }
}

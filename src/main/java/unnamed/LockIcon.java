/*
 * A 20 by 20 icon that draws the lock image 12 pixels left of the given origin and the
 * look-and-feel check box icon at (10, 4) from it.
 */
package unnamed;

import java.awt.Component;
import java.awt.Graphics;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.UIManager;

final class LockIcon implements Icon
{
    private ImageIcon lockImage = new ImageIcon(ResourceUtil.loadImage("apps/images/lock_forced.png"));

    /**
     * The renderer argument is not used.
     */
    public LockIcon(final ValueCellRenderer paramRenderer)
    {
    }

    @Override
    public final void paintIcon(final Component component, final Graphics graphics, final int x, final int y)
    {
        // The translation makes the offsets below relative to (x, y); the matching translate
        // afterwards restores the caller's origin.
        graphics.translate(x, y);
        graphics.drawImage(this.lockImage.getImage(), -12, 3, component);
        UIManager.getIcon("CheckBox.icon").paintIcon(component, graphics, 10, 4);
        graphics.translate(-x, -y);
    }

    @Override
    public final int getIconWidth()
    {
        return 20;
    }

    @Override
    public final int getIconHeight()
    {
        return 20;
    }
}

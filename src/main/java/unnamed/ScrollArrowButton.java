/*
 * Draws a Metal-style scroll arrow button with a fixed 12 by 12 preferred size. paint fills the
 * background, using the shadow color while pressed, then fills a triangle pointing in the button's
 * direction and outlines it one shade darker. The triangle is light blue, or the Metal disabled
 * color when the parent is disabled. When the button is not free-standing, the north and west
 * arrows are shifted one pixel, as is the south arrow in right-to-left layouts, and each shift is
 * undone after drawing.
 */
package unnamed;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Polygon;

import javax.swing.UIManager;
import javax.swing.plaf.basic.BasicArrowButton;
import javax.swing.plaf.metal.MetalLookAndFeel;

public final class ScrollArrowButton extends BasicArrowButton {

    private boolean raised = false;

    /**
     * Creates a new ArrowButton. The value of <code>direction</code> should
     * be one of: NORTH, SOUTH, EAST, WEST.
     */
    public ScrollArrowButton(int direction, int width, boolean isFreeStanding) {

        super(direction);

        Color color = UIManager.getColor("ScrollBar.darkShadow");
        color = UIManager.getColor("ScrollBar.highlight");
        // raised decides whether paint applies the one-pixel offsets.
        raised = isFreeStanding;
    } // ctor(3)

    /**
     *  Returns the preferred size of the <code>ArrowButton</code>.
     *
     * @return  the preferred size.
     */
    public Dimension getPreferredSize() {

        // The size is the same for every direction.
        return new Dimension(12, 12);
    } // getPreferredSize()

    /**
     *  Paints the button.
     *
     * @param  g  Graphics context used for drawing.
     */
    public void paint(Graphics g) {

        boolean leftToRight = this.getComponentOrientation().isLeftToRight();
        // paint needs a parent, because it takes the enabled state from the parent rather than
        // from the button.
        boolean isEnabled = this.getParent().isEnabled();
        Color c = new Color(51, 204, 255);
        Color defaultColor;
        if (isEnabled) {
            defaultColor = c;
        }
        else {
            defaultColor = MetalLookAndFeel.getControlDisabled();
        }

        boolean isPressed = this.getModel().isPressed();
        int height = this.getHeight();
        int width = this.getWidth();
        int h = height;
        int w = width;
        // off = 4 insets the triangle by (w - adjustedW) / 2 = 2 pixels on every side, whatever
        // the button size.
        int off = 4;
        int adjustedH = height - off;
        int adjustedW = width - off;
        if (isPressed) {
            g.setColor(MetalLookAndFeel.getControlShadow());
        }
        else {
            g.setColor(this.getBackground());
        }
        g.fillRect(0, 0, width, height);
        if (this.getDirection() == NORTH) {
            if (!raised) {
                // Shifts up one pixel, and left one more in right-to-left layouts; the shift is
                // reversed after drawing so the Graphics is left as it was given.
                g.translate(0, -1);
                if (!leftToRight) {
                    g.translate(-1, 0);
                }
            }
            // For a 12 by 12 button the points are (6,2), (10,10) and (2,10): apex at top centre,
            // base along the bottom inset.
            int[] nx = { w / 2, w - ((w - adjustedW) / 2), (w - adjustedW) / 2 };
            int[] ny = { (h - adjustedH) / 2, h - ((h - adjustedH) / 2),
                         h - ((h - adjustedH) / 2) };
            Polygon northPolygon = new Polygon(nx, ny, 3);
            Graphics2D g2d = (Graphics2D) g;
            g.setColor(defaultColor);
            g2d.fill(northPolygon);
            g.setColor(defaultColor.darker());
            g2d.draw(northPolygon);
            if (!raised) {
                g.translate(0, 1);
                if (!leftToRight) {
                    g.translate(1, 0);
                }
            }
        }
        else if (this.getDirection() == SOUTH) {
            if (!raised) {
                if (!leftToRight) {
                    g.translate(-1, 0);
                }
            }
            // For 12 by 12 the points are (6,10), (10,2) and (2,2), the north triangle flipped
            // vertically.
            int[] sx = { w / 2, w - ((w - adjustedW) / 2), (w - adjustedW) / 2 };
            int[] sy = { h - ((h - adjustedH) / 2), (h - adjustedH) / 2,
                         (h - adjustedH) / 2 };
            Polygon southPolygon = new Polygon(sx, sy, 3);
            Graphics2D g2d = (Graphics2D) g;
            g.setColor(defaultColor);
            g2d.fill(southPolygon);
            g.setColor(defaultColor.darker());
            g2d.draw(southPolygon);
            if (!raised) {
                if (!leftToRight) {
                    g.translate(1, 0);
                }
            }
        }
        else if (this.getDirection() == EAST) {
            // East gets no offset; for 12 by 12 the points are (2,2), (10,6) and (2,10).
            int[] ex = { (w - adjustedW) / 2, w - ((w - adjustedW) / 2),
                         (w - adjustedW) / 2 };
            int[] ey = { (h - adjustedH) / 2, h / 2, h - ((h - adjustedH) / 2) };
            Polygon eastPolygon = new Polygon(ex, ey, 3);
            Graphics2D g2d = (Graphics2D) g;
            g.setColor(defaultColor);
            g2d.fill(eastPolygon);
            g.setColor(defaultColor.darker());
            g2d.draw(eastPolygon);
        }
        else if (this.getDirection() == WEST) {
            if (!raised) {
                g.translate(-1, 0);
            }
            // For 12 by 12 the points are (2,6), (10,2) and (10,10), drawn after a one-pixel left
            // shift when not free-standing.
            int[] wx = { (w - adjustedW) / 2, w - ((w - adjustedW) / 2),
                         w - ((w - adjustedW) / 2) };
            int[] wy = { h / 2, (h - adjustedH) / 2,
                         h - ((h - adjustedH) / 2) };
            Polygon westPolygon = new Polygon(wx, wy, 3);
            Graphics2D g2d = (Graphics2D) g;
            g.setColor(defaultColor);
            g2d.fill(westPolygon);
            g.setColor(defaultColor.darker());
            g2d.draw(westPolygon);
            if (!raised) {
                g.translate(1, 0);
            }
        }
    } // paint

} // ScrollArrowButton

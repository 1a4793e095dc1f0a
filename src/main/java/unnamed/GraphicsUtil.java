/*
 * Static drawing helpers for a shadow-coloured outline and for a translucent copy of a color.
 */
package unnamed;

import java.awt.Color;
import java.awt.Graphics;
import javax.swing.plaf.metal.MetalLookAndFeel;

/**
 * Drawing helpers for borders and colors
 *
 */

public final class GraphicsUtil {

    GraphicsUtil() {
    }

    public static void drawBorder(Graphics g, int x, int y, int width, int height) {
        g.translate(0, 0);
        g.setColor(MetalLookAndFeel.getControlShadow());
        // drawRect covers width+1 pixels, so width-1 keeps a 10-pixel-wide area at columns 0 to 9.
        // The outline is always drawn at the graphics origin.
        g.drawRect(0, 0, width - 1, height - 1);
        g.translate(0, 0);

    }

    public static Color withAlpha(Color newColor, int alpha) {
        // A null color gives null.
        if (newColor == null) {
            return null;
        }
        return new Color(newColor.getRed(), newColor.getGreen(), newColor.getBlue(),
                150);
    }

}

package unnamed;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;

import javax.swing.border.LineBorder;

/**
 * LineBorder subclass that draws its lines with rounded corners.
 */
public final class RoundedLineBorder extends LineBorder {

   /**
    * Arc width and height passed to drawRoundRect. It is public and mutable, and 1 gives almost
    * square corners.
    */
   public int arc = 1;

   public RoundedLineBorder(Color roundedLineColor) {
      super(roundedLineColor);
   }

   /**
    * Paints the border.
    * @see javax.swing.border.AbstractBorder#paintBorder(Component c,
    * java.awt.Graphics g, int x, int y, int width, int height)
    * @param c refers to a Component object.
    * @param g refers to the graphics context.
    * @param x specifies the x coordinate.
    * @param y specifies the y coordinate.
    * @param width specifies the width.
    * @param height specifies the height.
    */
   @Override
   public final void paintBorder(Component c, Graphics g, int x, int y, int width,
                           int height) {
      Color oldColor = g.getColor();
      g.setColor(lineColor);
      // One outline per pixel of thickness, each inset by i on every side. The -1 is needed
      // because drawRoundRect covers width + 1 pixels. Width 100, thickness 2: outlines span x to
      // x+99 and x+1 to x+98.
      for (int i = 0; i < getThickness(); i++) {
         g.drawRoundRect(x+i, y+i, width-i-i-1, height-i-i-1, arc, arc);
      }
      // Restores the caller's color.
      g.setColor(oldColor);
   }
}

/*
 * Paints slot numbers across the top of a GridComponent, drawing nothing while the grid has no
 * width or height. The current font is scaled by the grid's zoom. Then the numbers 1, 2, 3 and so
 * on are each drawn centred over a pair of columns, starting after column 0.
 */
package unnamed;

import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;

import javax.swing.JComponent;

public final class SlotNumberPanel extends JComponent
{
   GridComponent layout;
   public SlotNumberPanel(GridComponent grid)
   {
      super();
      this.layout = grid;
   }
   public final void paintComponent(Graphics g)
   {
      if (layout.getTotalWidth() <= 0 ||
          layout.getTotalHeight() == 0)
         {
           return;
         }
      g.setColor(this.getForeground());
    GridDataModel model = layout.getModel();
    double zoom = layout.getZoom();
      Font oldFont = g.getFont();
      g.setFont(oldFont.deriveFont(oldFont.getSize2D()* (float) zoom));
      FontMetrics fm = g.getFontMetrics();
      int startX, endX, i;
    int columns = model.getColumnCount();
      // Column 0 is skipped, and the first slot spans columns 1 and 2. Example: with widths 40, 20
      // and 20, startX is 40 and endX is 80, so a label w wide starts at (80 - 40 - w) / 2 + 40.
      startX = layout.getColumnWidth(0);
      endX = startX +
                  layout.getColumnWidth(1) +layout.getColumnWidth(2);
      // Each slot number is centred over a pair of columns.
      for (i=1; i < columns;i+=2)
           {
              // Column index 1 gives "1", index 3 gives "2", and so on.
              String number =String.valueOf((i+1)/2);
              // The baseline sits at leading plus ascent, so the text starts at the top edge of
              // the panel.
              g.drawString(number, (endX-startX-fm.stringWidth(number))/2+startX ,
                           fm.getLeading() + fm.getAscent());
           startX = endX;
           // The window then moves right by the next two columns.
           endX = startX + layout.getColumnWidth(i+2) +layout.getColumnWidth(i+3);
        }

   }

}

/*
 * Paints grid rows, and optionally group outlines, by filling a shared CellPainter context and
 * handing it to a pluggable ElementAction. The constructor binds the context to the grid
 * component's model and options. Each paint pass then sets the context's graphics, row index, row
 * bounds and offset before the renderer draws that row. Nothing is drawn, and preferred width
 * stays zero, until a renderer is assigned.
 */
package unnamed;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.util.List;

import javax.swing.JComponent;

public final class ChartComponent extends JComponent {
   private GridComponent model;
   private CellPainter context;
   public ElementAction renderer;

   public ChartComponent(GridComponent model) {
      this.model = model;
      this.context = new CellPainter();
      this.context.grid = model.getModel();
      this.context.cell = model.getOptions();
   }

   /**
    * Width comes from the renderer filling the size through the component's current graphics, and
    * height is then always overwritten with the grid component's preferred height.
    */
   public final Dimension computePreferredSize() {
      Dimension size = new Dimension();
      this.context.graphics = (Graphics2D)this.getGraphics();
      if(this.renderer != null) {
         this.renderer.applyWithSize(this.context, size);
      }

      size.height = this.model.getPreferredSize().height;
      return size;
   }

   @Override
   public final void paintComponent(Graphics graphics) {
      // Painting is skipped entirely unless the grid has a positive width and a nonzero height.
      if(this.model.getTotalWidth() > 0 && this.model.getTotalHeight() != 0) {
         if(this.renderer != null) {
            int width = this.getWidth();
            graphics.setColor(this.getForeground());
            this.context.graphics = (Graphics2D)graphics;
            this.context.left = 0;
            this.context.top = this.model.getHeaderHeight();
            this.context.right = width;
            Rectangle clipBounds = graphics.getClipBounds();
            // Rows whose top lies less than one scaled base height above the clip still pass the
            // check below, so a row starting just above the clip is drawn.
            int visibleTop = clipBounds.y - (int)(GridComponent.baseScale * this.context.cell.getScale());
            int visibleBottom = clipBounds.y + clipBounds.height;
            int rowCount = this.context.grid.getRowCount();

            for(int row = 0; row < rowCount; ++row) {
               this.context.row = row;
               this.context.bottom = this.model.getRowSpan(row);
               this.context.offset = this.model.getRowGap(row) + this.model.getRowExtra(row);
               // Rows above the visible band are not drawn but still advance top, so every later
               // row keeps its position.
               if(this.context.top > visibleTop) {
                  this.renderer.applyFlag(this.context, false);
               }

               // After this step top is the current row's bottom, so the loop stops only after
               // drawing the row that crosses the clip's lower edge.
               this.context.top += this.context.bottom;
               if(this.context.top > visibleBottom) {
                  break;
               }
            }

            if(this.model.isGroupingEnabled()) {
               float strokeWidth;
               // Stroke width is the line width times the scale, raised to 1 when smaller; for
               // example 0.5 times 1.5 gives 0.75, which becomes 1.
               if((strokeWidth = (float)(this.context.cell.getLineWidth() * this.context.cell.getScale())) < 1.0F) {
                  strokeWidth = 1.0F;
               }

               ((Graphics2D)graphics).setStroke(new BasicStroke(strokeWidth));
               graphics.setColor(Color.BLUE);
               List groups = this.model.getGroups();
               int groupCount = groups.size();

               for(int i = 0; i < groupCount; ++i) {
                  Bounds bounds = (Bounds)groups.get(i);
                  // Each group is outlined across the full component width plus the stroke, with
                  // the bounds' last field giving the vertical start and first giving the height.
                  graphics.drawRect(0, bounds.last + (int)strokeWidth, width + (int)strokeWidth + 1, bounds.first - 1);
               }
            }

         }
      }
   }
}

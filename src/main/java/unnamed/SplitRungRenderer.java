/*
 * Sizes and paints an instruction label cell as three stacked bands: the top band is sized by
 * getRenderSize, the middle by measure and the bottom by getPreferredSize. applyWithSize sizes the
 * cell and stores in drawContext.offset the y of the bottom band's middle. applyFlag then derives
 * the band heights back from that offset.
 */
package unnamed;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Dimension;

public final class SplitRungRenderer
  extends ElementAction
{
  @Override
  public final void apply(CellPainter drawContext) {}
  
  @Override
  public final void applyFlag(CellPainter drawContext, boolean isSelected)
  {
    drawContext.graphics.translate(drawContext.left, drawContext.top);
    InstructionLabelRenderer control = (InstructionLabelRenderer)context;
    GridOptions mepa = drawContext.cell;
    
    int siblingCount = control.getPreferredSize(drawContext.graphics, mepa).height;
    int childCount = control.measure(drawContext.graphics, mepa).height;
    
    // Example: offset 30, preferred height 10 and measured height 8 give 30 - 5 - 8 = 17, the
    // render-size height that applyWithSize used.
    int blockHeight = drawContext.offset - siblingCount / 2 - childCount;
    control.paintInto(drawContext.graphics, mepa, new Dimension(drawContext.right, blockHeight));
    
    drawContext.graphics.translate(0, blockHeight);
    control.measureWithin(drawContext.graphics, mepa, new Dimension(drawContext.right, childCount));
    
    drawContext.graphics.translate(0, childCount);
    Dimension size = new Dimension(drawContext.right, siblingCount);
    // A filled cell gets a light-gray copy first, then the black copy over it.
    if (mepa.isFilled())
    {
      // shadow drawn offset by the stroke width
      int offset = (int)((BasicStroke)drawContext.graphics.getStroke()).getLineWidth() + 1;
      
      drawContext.graphics.translate(offset, offset);
      drawContext.graphics.setColor(Color.lightGray);
      control.paint(drawContext.graphics, mepa, size, false);
      
      drawContext.graphics.translate(-offset, -offset);
      drawContext.graphics.setColor(Color.black);
    }
    control.paint(drawContext.graphics, mepa, size, true);
    // Reverses every translate so that the caller's graphics origin is restored.
    drawContext.graphics.translate(-drawContext.left, -drawContext.top - blockHeight - childCount);
  }
  
  @Override
  public final void applyWithSize(CellPainter drawContext, Dimension size)
  {
    GridOptions platform = drawContext.cell;
    InstructionLabelRenderer control = (InstructionLabelRenderer)context;
    Dimension block = control.getRenderSize(drawContext.graphics, platform);
    Dimension axis = control.getPreferredSize(drawContext.graphics, platform);
    // Without graphics the middle band counts as zero size.
    Dimension mepa = drawContext.graphics != null ? control.measure(drawContext.graphics, platform) : new Dimension();
    
    size.width = Math.max(block.width, 
      Math.max(axis.width, mepa.width));
    
    size.height = (block.height + mepa.height + axis.height);
    
    drawContext.offset = (block.height + mepa.height + axis.height / 2);
  }
}

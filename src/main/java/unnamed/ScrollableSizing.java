package unnamed;

import java.awt.Dimension;

/**
 * Sizes an element's insertion area from the cell scale, or from the instruction panel when a
 * context is set.
 */
public final class ScrollableSizing extends ElementAction
{
   ////////
   ///
   ///a no op
   ///
   ////////
   @Override
   public final void apply(CellPainter ctx)
   {
   }


   ////////
   ///
   ////////
   @Override
   public final void applyWithSize(CellPainter ctx, Dimension size)
   {
      ////////
      ///
      ///Dimension.height        --- height of the contents of the panel
      ///Dimension.width         --- width of the contents of the panel
      ///
      if (this.context == null)
      {
         // Column 1 is module 0. With scale 2.0, an odd module gives width 56, height 60 and
         // offset 30.
         int module = ctx.column - 1;

         double moduleBase = ModuleSizeBase.unitWidth;

         ///
         ///odd module ids use a fixed width of 28
         ///
         if ((module & 1) != 0)
         {
            moduleBase = 28.0;
         }

         ///scale of the cell
         double pointWidth = ctx.cell.getScale();

         ///
         ///calculate extents of insertion area within panel
         ///
         int height = (int)(pointWidth * 30.0);
         int width = (int)(pointWidth * moduleBase);
         size.width = width;
         size.height = height;
         ctx.offset = height/2;
      }
      else
      {
         // With a context the width is 0. Height and offset come from the panel's content height.
         size.setSize(0, ((InstructionPanel)this.context).getContentHeight());
         ctx.offset = size.height/2;
      }
   }


   ////////
   ///
   ////////
   @Override
   public final void applyFlag(CellPainter ctx, boolean flag)
   {
   }

}

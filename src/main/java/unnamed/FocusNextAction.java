/*
 * Moves focus in the palette to the next toolbar button, skipping a label in between and wrapping
 * from the last component to index 1, then scrolls that button into view; a non-button target gets
 * no focus.
 */
package unnamed;

import java.awt.Component;
import java.awt.event.ActionEvent;

import javax.swing.JLabel;

final class FocusNextAction extends BaseAction
{
   private InstructionPalette palette;

   public FocusNextAction(InstructionPalette p)
   {
      super();

      palette = p;
   }

   @Override
   public final void perform(ActionEvent e)
   {
      int index = InstructionPalette.getFocusedIndex(palette);
      Component c[] = palette.getComponents();

      if (index == c.length - 1)
         index = 1;
      else if (c[index + 1] instanceof JLabel)
         index += 2;
      else
         index++;

      if (c[index] instanceof ToolbarJideButton)
      {
         ((ToolbarJideButton) c[index]).grabFocus();
         InstructionPalette.scrollToButton(palette, index, (ToolbarJideButton) c[index]);
      }
   }
}

/*
 * An undoable edit for placing a macro's rungs into a ladder program at a given rung and column.
 * The constructor saves a copy of the ladder elements in the block the macro will cover. undo
 * writes that copy back cell by cell, and redo writes the macro's own elements again. In both, an
 * element of type 0 already in a cell is deleted before the new content is inserted or its type is
 * set. The view is repainted before the base class undo or redo is called.
 */
package unnamed;

import java.util.Vector;

import javax.swing.JComponent;

public final class MacroUndoableEdit
    extends UndoableProjectEdit
{
   private GuiRllProgram ladder;
   private int firstRung;
   private int firstColumn;
   private Macro selection;
   private JComponent view;
   private Vector savedElements;

   public MacroUndoableEdit(GuiRllProgram ladder, int firstRung, int column,
                            Macro selection, JComponent view)
   {
      this.ladder = ladder;
      this.firstRung = firstRung;
      this.firstColumn = column;
      this.selection = selection;
      this.savedElements = new Vector();

      Vector currentRungs = selection.getRungs();
      int size = currentRungs.size();
      // The first macro rung's width is used for every rung; for example, 2 macro rungs with 3
      // elements each, placed at rung 5 column 1, save rungs 5 and 6, columns 1 to 3, as six
      // elements.
      Rung currentRung = (Rung)currentRungs.firstElement();

      for (int i = this.firstRung; i < this.firstRung + size; ++i)
      {
         Rung rung = this.ladder.getRung(i);
         Vector elements = new Vector();
         int last = currentRung.getElements().size();
         for (int j = this.firstColumn; j < this.firstColumn + last; ++j)
         {
            elements.add(rung.getElement(j));
         }

         savedElements.add(elements);
      }

      this.view = view;
   }

   public final void undo()
   {
      int size = savedElements.size();
      int currentIndex = 0;
      LadderElement mpInstr = null;

      for (int i = firstRung; i < firstRung + size; ++i)
      {
         LadderRung rung = (LadderRung)ladder.getRung(i);
         // Saved vectors line up with rungs from firstRung, and each entry lines up with a column
         // from firstColumn.
         Vector elements = (Vector)savedElements.get(currentIndex);
         int last = elements.size();
         int index = 0;
         for (int j = firstColumn; j < firstColumn + last; ++j)
         {
            // A cell that is currently null is skipped, so its saved element is not put back.
            if ( (mpInstr = rung.getElement(j)) != null)
            {
               // A type 0 element is removed first, so the saved content can be inserted in its
               // place instead of landing beside it.
               if (mpInstr.getElementType() == 0)
               {
                  rung.deleteInstruction(j);
               }

               if ( (mpInstr = (LadderElement)elements.get(index)) != null)
               {
                  if (mpInstr.getElementType() == 0)
                  {
                     // A saved type 0 element is inserted again as an instruction, while any other
                     // type only has its subtype set on the cell.
                     rung.insertInstruction(mpInstr.getInstruction(), j);
                  }
                  else
                  {
                     rung.setInstructionType(
                         mpInstr.getSubType(), j);
                  }
               }
            }

            ++index;
         }

         ++currentIndex;
      }

      view.repaint();
      super.undo();
   }

   public final void redo()
   {
      Vector currentRungs = selection.getRungs();
      int size = currentRungs.size();
      LadderRung currentRung = null;
      LadderElement mpInstr = null;
      int index = 0;

      for (int i = firstRung; i < firstRung + size; ++i)
      {
         LadderRung rung = (LadderRung)ladder.getRung(i);
         currentRung = (LadderRung)currentRungs.get(index);
         Vector elements = currentRung.getElements();
         int rungLast = currentRung.getLastIndex();
         int elementIndex = 0;
         // The column range ends at getLastIndex inclusive, so a lastIndex of 2 at column 1 covers
         // columns 1 to 3.
         for (int j = firstColumn; j <= firstColumn + rungLast; ++j)
         {
            LadderElement element = rung.getElement(j);
            if ( (mpInstr = (LadderElement)elements.get(elementIndex)) != null)
            {
               if (mpInstr.getElementType() == 0)
               {
                  // The cell's current element is read before the loop changes it, and a type 0
                  // element is deleted before the macro element goes in.
                  if (element.getElementType() == 0)
                  {
                     rung.deleteInstruction(j);
                  }
                  rung.insertInstruction(mpInstr.getInstruction(), j);
               }
               else
               {
                  if (element.getElementType() == 0)
                  {
                     rung.deleteInstruction(j);
                  }
                  rung.setInstructionType(mpInstr.getSubType(), j);
               }
            }

            ++elementIndex;
         }

         ++index;
      }

      view.repaint();
      super.redo();
   }

   public final String getPresentationName()
   {
      return ResourceUtil.getText("apps/uilabels/AdcUndoEdits",
                                  "ADD_MACRO");
   }

   public final String getUndoPresentationName()
   {
      return ResourceUtil.getText("apps/uilabels/AdcUndoEdits",
                                  "REMOVE_MACRO", selection.getName());
   }

   public final String getRedoPresentationName()
   {
      return ResourceUtil.getText("apps/uilabels/AdcUndoEdits",
                                  "ADD_MACRO", selection.getName());
   }

}

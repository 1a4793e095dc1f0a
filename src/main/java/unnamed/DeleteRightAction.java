/*
 * Provides one lazily created edit action, bound to Ctrl+Shift+Right, that deletes the element to
 * the right of the selected cell in a ladder rung. It wraps the deletes and the following cursor
 * move in one beginUpdate/endUpdate pair on UndoRedoManager.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;

import javax.swing.KeyStroke;

public class DeleteRightAction extends EditAction {
   private static DeleteRightAction instance = null;

   /**
    * Synchronized so that concurrent first calls still create a single instance.
    */
   public static synchronized DeleteRightAction getInstance() {
      if(instance == null) {
         return instance = new DeleteRightAction();
      } else {
         return instance;
      }
   }

   protected DeleteRightAction() {
      super(ResourceUtil.getText("apps/uilabels/AdcActions", "DELETE_RIGHT_MI"));
      this.putValue("AcceleratorKey", KeyStroke.getKeyStroke(KeyEvent.VK_RIGHT, KeyEvent.SHIFT_MASK + KeyEvent.CTRL_MASK));
      // Registers a listener built on this action for PlcManager property changes.
      PlcManager.addPropertyChangeListener(new RefreshOnPropertyChange(this));
   }

   @Override
   public final void perform(ActionEvent event) {
      RungCell cell;
      if((cell = this.getSelectionCell()) != null) {
         UndoRedoManager.beginUpdate();
         LadderRung rung;
         if((rung = (LadderRung)cell.program.getRung(cell.rungIndex)) != null && cell.grid.getSelectedCellArray().length > 0) {
            // This advances the column on the selection cell object itself, so the deletes and
            // anything else reading that cell see the column to the right.
            ++cell.column;
            (new RungElementDeleteAction(cell.rungIndex, cell.column)).perform(event);
            // A second delete runs when the rung still reports an instruction in that column after
            // the first delete.
            if(rung.hasInstruction(cell.column)) {
               (new RungElementDeleteAction(cell.rungIndex, cell.column)).perform(event);
            }
         }

         // Move the cursor right (key code 39)
         (new CursorMoveAction(new Integer(39))).perform(event);
         // Reached even when the rung is null or nothing is selected in the grid, so the cursor
         // still moves inside the same update bracket.
         UndoRedoManager.endUpdate();
      }
   }
}

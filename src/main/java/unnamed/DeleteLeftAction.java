/*
 * A single shared edit action, bound to Ctrl+Shift+Left, deletes the element to the left of the
 * selected ladder cell and then moves the cursor left, all within one undo update.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;

import javax.swing.Action;
import javax.swing.KeyStroke;

public class DeleteLeftAction extends EditAction {
 
    private static DeleteLeftAction instance = null;
 
    public static synchronized DeleteLeftAction getInstance() {
        if (instance == null)
            return instance = new DeleteLeftAction();
        else
            return instance;
    }


    protected DeleteLeftAction() {
        super(ResourceUtil.getText("apps/uilabels/AdcActions", "DELETE_LEFT_MI"));
        // SHIFT_MASK and CTRL_MASK are distinct bits, so their sum equals their bitwise OR.
        putValue(Action.ACCELERATOR_KEY, KeyStroke.getKeyStroke(KeyEvent.VK_LEFT, KeyEvent.SHIFT_MASK + KeyEvent.CTRL_MASK));
        PlcManager.addPropertyChangeListener(new RefreshOnPropertyChange(this));
    }


    @Override
    public final void perform(ActionEvent ae) {
        RungCell cell = getSelectionCell();
        if (cell != null) {
            // Both deletes and the cursor move fall between beginUpdate and endUpdate, so they are
            // grouped as one update.
            UndoRedoManager.beginUpdate();
            LadderRung rung = (LadderRung) cell.program.getRung(cell.rungIndex);
            // Delete Left moves back one column and deletes from there.
            if (rung != null && cell.grid.getSelectedCellArray().length > 0) {
                // Decrements the selection cell's own column. Example: column 3 deletes at 2, then
                // deletes at 2 again only if an instruction is still there.
                cell.column--;
                new RungElementDeleteAction(cell.rungIndex, cell.column).perform(ae);
                if (rung.hasInstruction(cell.column)) {
                    // Second time only delete if there's an instruction.
                    new RungElementDeleteAction(cell.rungIndex, cell.column).perform(ae);
                }
            }
            // Now a Cursor Left
            new CursorMoveAction(new Integer(KeyEvent.VK_LEFT)).perform(ae);
            UndoRedoManager.endUpdate();
        }
    }

}

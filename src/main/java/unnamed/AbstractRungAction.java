package unnamed;

import com.renlalio.common.model.instruction.AdcInst_NULL;
import com.renlalio.common.model.instruction.AdcInstruction;

import java.awt.Point;
import java.awt.event.ActionEvent;

import javax.swing.undo.UndoableEdit;

/**
 * Base class for rung topology actions.
 */
public abstract class AbstractRungAction extends BaseAction  {

    protected GridComponent target = null;
    protected GuiRllProgram rungs = null;
    protected int row;
    protected int column;
    protected UndoableEdit edit = null;
    protected ActionEvent event = null;;

    /**
     * Set the target GridComponent upon which to operate.
     */
    public void setTarget(GridComponent c) {
        target = c;
    }

    /**
     * Set the undoable edit.
     */
    public final void setEdit(UndoableEdit edit) {
        this.edit = edit;
    }

    /**
     * Return target GridComponent.
     */
    public final GridComponent getTarget() {
        return target;
    }

    /**
     * Applies the action to the target; returns true if the update is to be kept.
     */
    public abstract boolean canApply();

    /**
     * Compute the span of the instruction indicated by (row, col, column span).
     * @param rungs RLL program model from which to get instruction.
     * @param r instruction row value.
     * @param cs starting column.
     * @param ce ending column.
     * @return int[] containing computed row value and row span value for selected instruction
     */
    protected static int[] computeSpan(GuiRllProgram rungs, int r, int cs, int ce) {
        // Result is {startRow, rowCount}. For each column from cs to ce, walks up over
        // AdcInst_NULL cells to the instruction that owns the cell, then extends the end row by
        // its span. Example: r=2, owning instruction at row 1 with span 3 gives {1, 3}.
        int startRow = r;
        int endRow = r;
        for (int c = cs; c <= ce; c++) {
            AdcInstruction inst = rungs.getInstruction2(r, c);
            int row = r;
            while (row >= 0 && inst != null && inst instanceof AdcInst_NULL) {
                row--;
                inst = rungs.getInstruction2(row, c);
            }
            startRow = Math.min(startRow, row);
            int rspan = 1;
            if (inst != null && !(inst instanceof AdcInst_NULL)) {
                int[] rung = inst.getRungPlacements();
                // The last rung placement is the row span; empty placements count as 1.
                rspan = rung.length > 0 ? rung[rung.length - 1] : 1;
            }
            endRow = Math.max(endRow, row + rspan - 1);
        }
        return new int[] {startRow, endRow - startRow + 1};
    }

    public final void perform(ActionEvent ev) {
        // set event
        event = ev;

        // find the active task editor
        TaskEditorPanel tep = TaskEditorPanel.getActive();
        // Nothing happens unless there is an active task editor and it is executing.
        if (tep != null && tep.isExecuting()) {

            // setup data members
            ComponentPanel p = tep.getView2();
            target = p.grid;
            rungs = (GuiRllProgram)target.getModel().getSelection();
            Point p0 = target.getSelectionLocation();
            row = target.rowAt(p0.y);
            // The column used is one less than the grid column under the selection point.
            column = target.columnAt(p0.x) - 1;
            // canApply runs inside an undo update: endUpdate when it returns true, flushUpdate
            // when it returns false.
            UndoRedoManager.beginUpdate();
            if (canApply()) {
                UndoRedoManager.endUpdate();
            } else {
                UndoRedoManager.flushUpdate();
            }
        }
        // event is set only while perform runs, so canApply can read it but it is null afterwards.
        event = null;
    }
}

/*
 * Moves the ladder-editor cursor for an arrow, Home or End key code given at construction, with a
 * step that defaults to 1. canApply reads the cell or rung selection of the active window and
 * works out a target row and column. It then moves there, scrolls to that row and always returns
 * true. Left and right moves go by twice the step. Any other key code leaves the target at -1, -1.
 */
package unnamed;

import com.renlalio.common.model.instruction.AdcInst_NULL;
import com.renlalio.common.model.instruction.AdcInstruction;

import java.awt.event.KeyEvent;

public final class CursorMoveAction extends AbstractRungAction {
    private int position;
    private int step;

    public CursorMoveAction(Integer position) {
        this.position = position.intValue();
        this.step = 1;
    }

    public CursorMoveAction(Integer position, int step) {
        this.position = position.intValue();
        this.step = step;
    }

    @Override
    public final boolean canApply() {
        ComponentPanel component = EditAction.getActiveWindowState();
        // The position field holds a KeyEvent key code, not a grid position.
        int keyCode = position;
        int step = this.step;

        GridCell[] selection = component.grid.getSelectedCellArray();
        int firstRow = 0;
        int firstCol = 0;
        int lastRow = 0;
        int lastCol = 0;

        // Bounds come from the first and last selected cells, with each column shifted left by
        // one: cell column 3 becomes 2.
        if (selection.length > 0) {
            int nCells = selection.length - 1;
            firstRow = selection[0].row;
            firstCol = selection[0].col - 1;
            lastRow = selection[nCells].row;
            lastCol = selection[nCells].col - 1;
        }
        else {
            // With no cells selected, a selected rung range spans from column 0 to the column
            // count minus 2.
            int rungs[] = component.grid.getSelectedColumnIndexes();
            if (rungs.length > 0) {
                firstCol = 0;
                firstRow = rungs[0];
                lastCol = component.grid.getModel().getColumnCount() - 2;
                lastRow = rungs[rungs.length - 1];
            }
        }

        GuiRllProgram program = component.getProgram();
        int newCol = -1;
        int newRow = -1;

        if (keyCode == KeyEvent.VK_UP) {
            newRow = firstRow;
            newCol = firstCol;

            // Up from row 0 stays on row 0.
            if (newRow > 0) {
                newRow -= step;
            }
        }
        else if (keyCode == KeyEvent.VK_LEFT) {
            newRow = firstRow;
            newCol = firstCol;

            // Left only moves past column 1. With step 1, column 4 goes to column 2.
            if (newCol > 1) {
                newCol -= (step << 1);
            }
        }
        else if (keyCode == KeyEvent.VK_RIGHT) {
            newRow = firstRow;
            newCol = lastCol;

            // Right starts from the last selected column and stops before the final two columns.
            if (newCol < component.grid.getModel().getColumnCount() - 2) {
                newCol += (step << 1);
            }
        }
        else if (keyCode == KeyEvent.VK_DOWN) {
            // Down starts from the bottom of the selection, so that a block of several rows is
            // left as a whole.
            newRow = lastRow;
            newCol = firstCol;

            if (newRow < component.grid.getModel().getRowCount() - 1) {
                LadderElement e = program.getElement(newRow, newCol);
                if (e == null) {
                    newRow += step;
                }
                else {
                    AdcInstruction inst = e.getInstruction();
                    if (inst == null) {
                        newRow += step;
                    }
                    else if (inst instanceof AdcInst_NULL) {
                        // A NULL placeholder records its offset inside a multi-rung instruction.
                        // The code backs up to the instruction's first row, reads the instruction
                        // in the next column and jumps past its rung count. For example, offset 1
                        // at row 6 gives row 5, and an instruction of 3 rungs then lands on row 8.
                        AdcInst_NULL sub = (AdcInst_NULL) inst;
                        newRow -= sub.getPosition();
                        e = program.getElement(newRow, newCol + 1);

                        if (e != null) {
                            inst = e.getInstruction();
                            if (inst != null) {
                                newRow += inst.getNumRungs();
                            }
                        }
                    }
                    else {
                        // Multi-rung instructions are skipped by their rung count; single-rung
                        // ones move by the step.
                        if (inst.getNumRungs() > 1) {
                            newRow += inst.getNumRungs();
                        }
                        else {
                            newRow += step;
                        }
                    }
                }
            }
        }
        else if (keyCode == KeyEvent.VK_END) {
            newRow = firstRow;
            LadderRung rung = (LadderRung) program.getRung(newRow);
            if (rung != null) {
                // End goes to the rung's last index rounded down to an even number, so 7 gives 6.
                newCol = (rung.getLastIndex() / 2) << 1;
            }
            else {
                // With no rung at that row, End falls back to the last usable column.
                newCol = component.grid.getModel().getColumnCount() - 2;
            }
        }
        else if (keyCode == KeyEvent.VK_HOME) {
            newRow = firstRow;
            newCol = 0;
        }

        component.moveTo(newRow, newCol);
        component.scrollToRow(newRow);
        return true;
    }
}

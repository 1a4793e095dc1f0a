/*
 * Undoable edit that builds new rungs, each holding one initialized NOP, and later inserts or
 * removes those same rung objects in the program. The constructor leaves the program unchanged;
 * redo inserts at a position fixed once at construction, and undo deletes the rungs.
 */
package unnamed;

import com.renlalio.common.model.instruction.AdcInst_NOP;

import java.util.Vector;

public final class InsertRungEdit extends RungUndoableEdit {

    private Vector rungs;
    private int firstRung;
    private int slot;
    private int mode;
    private int rungIndex;

    public InsertRungEdit(GuiRllProgram program, int firstRung, int numRungs) {
        // Delegates with one rung in mode 5, so the rung goes after firstRung.
        this(program, firstRung, 1, 5);
    }

    public InsertRungEdit(GuiRllProgram program, int firstRung, int numRungs, int mode) {
        super(program);
        this.mode = mode;
        this.firstRung = firstRung;
        // Mode 5 appends, so numbering starts one past the given rung: firstRung 4 creates rung 5.
        if (mode == 5) {
            this.firstRung++;
        }
        this.slot = program.getFirstDefinedRungNumber();
        this.rungs = new Vector();
        for (int i = 0; i < numRungs; i++) {
            LadderRung newRung = new LadderRung(this.firstRung + i, this.slot);
            AdcInst_NOP nopInst = new AdcInst_NOP();
            nopInst.init();
            newRung.insertInstruction(nopInst, this.slot);
            saveRung(newRung);
            this.rungs.add(newRung);
        }
        Rung currentRung = this.program.findRung(this.firstRung);
        int rungNum = this.program.findRung(currentRung);
        // When no existing rung has that number, the new rungs go at the end of the program's rung
        // list.
        if (rungNum < 0) {
            this.rungIndex = this.program.sizeOfRungs();
            return;
        }
        // Otherwise they are placed before the first page of the existing rung, so they come ahead
        // of every page of that rung.
        Vector pages = this.program.getSubRungs(rungNum);
        Rung firstPageRung = (Rung) pages.firstElement();
        this.rungIndex = this.program.findRung(firstPageRung);
    }

    @Override
    public final void undo() {
        this.program.deleteRungs(this.rungs);
        findWindow().refresh();
        super.undo();
    }

    @Override
    public final void redo() {
        this.program.insertRungs(this.rungs, this.rungIndex);
        findWindow().refresh();
        super.redo();
    }

    @Override
    public final String getPresentationName() {
        if (this.mode == 5) {
            return ResourceUtil.getText("apps/uilabels/AdcUndoEdits", "APPEND_RUNG");
        }
        return ResourceUtil.getText("apps/uilabels/AdcUndoEdits", "INSERT_RUNG");
    }
}

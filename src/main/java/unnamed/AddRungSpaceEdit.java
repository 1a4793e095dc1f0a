/*
 * Records an add-space edit on a set of ladder rungs so it can be undone and redone. The
 * constructor takes the rungs from the program and saves the first rung's last used index as the
 * offset. Undo truncates every rung at that offset and refreshes the window, and redo shifts each
 * rung's instructions down by the same offset.
 */
package unnamed;

import java.util.Iterator;
import java.util.Vector;

public final class AddRungSpaceEdit extends RungUndoableEdit {

    private Vector edits;
    private int spacing;


    public AddRungSpaceEdit(GuiRllProgram guiRllProgram, int newSize) {
        super(guiRllProgram);

        this.edits = guiRllProgram.getInstructionRungs(newSize);

        // firstElement throws if the program returns no rungs, so at least one rung is required.
        LadderRung ladderRung = (LadderRung)this.edits.firstElement();
        this.spacing = ladderRung.getLastUsedIndex();
    }

    @Override
    public final void undo() {
        Iterator iter = this.edits.iterator();
        while (iter.hasNext()) {
            LadderRung ladderRung = (LadderRung)iter.next();
            ladderRung.truncateAt(this.spacing);
        }
        findWindow().refresh();
        super.undo();
    }

    @Override
    public final void redo() {
        Iterator iter = this.edits.iterator();
        while (iter.hasNext()) {
            LadderRung ladderRung = (LadderRung)iter.next();
            ladderRung.shiftInstructionDown(this.spacing);
        }
        super.redo();
    }

    @Override
    public final String getPresentationName() {
        return ResourceUtil.getText("apps/uilabels/AdcUndoEdits", "ADD_RUNG_SPACE");
    }
}

package unnamed;

import java.awt.event.ActionEvent;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

/**
 * Ladder popup "Disable Rung" / "Enable Rung": toggles the disabled state of the rungs of the given
 * rows, their sub-rungs included, as one undoable edit. userData holds {GridComponent grid, List
 * of Integer rows}.
 */
public final class DisableRungAction extends BaseAction {

    private static DisableRungAction instance = null;

    public static synchronized DisableRungAction getInstance() {
        if (instance == null) {
            instance = new DisableRungAction();
        }
        return instance;
    }

    private DisableRungAction() {
        super("Disable Rung");
    }

    @Override
    public final void perform(ActionEvent event) {
        Object[] data = (Object[]) userData;
        GridComponent grid = (GridComponent) data[0];
        List rows = (List) data[1];
        GuiRllProgram program = (GuiRllProgram) grid.getModel().getSelection();
        Vector rungs = new Vector();
        // Each rung is taken once, however many of its rows are given.
        for (Iterator i = rows.iterator(); i.hasNext();) {
            Vector rung = program.getSubRungs(((Integer) i.next()).intValue());
            rung.removeAll(rungs);
            rungs.addAll(rung);
        }
        DisableUndoableEdit edit = new DisableUndoableEdit(this, program, rungs, rungs, grid);
        if (edit.apply()) {
            UndoRedoManager.postEdit(edit);
        }
    }
}

/*
 * Singleton edit action that works on the first selected rung. It finds the element at that rung's
 * last programmed position, walking up past null instructions to locate the owning instruction. If
 * the rung is not a main rung and that instruction does not span it, the rung is inserted through
 * RungElementDeleteAction inside one undo group. A RefreshOnPropertyChange listener is registered
 * with PlcManager at construction.
 */
package unnamed;

import com.renlalio.common.model.project.AdcProject;

import java.awt.event.ActionEvent;
import java.util.Arrays;
import java.util.Vector;

import javax.swing.Action;

public final class SubrungAction extends EditAction {
    private static SubrungAction instance = null;
    private static String actionName = "Subrung";

    /**
     * Lazily creates the single instance; the method is synchronized so concurrent first calls
     * still share one instance.
     */
    public static synchronized SubrungAction getInstance() {
        if(instance == null) {
            instance = new SubrungAction();
            return instance;
        }
        else {
            return instance;
        }

    }

    protected SubrungAction() {
        super (actionName);
        this.putValue("SHORTNAME", actionName);
        this.putValue(Action.SHORT_DESCRIPTION, actionName);
        PlcManager.addPropertyChangeListener(new RefreshOnPropertyChange(this));
    }

    public final void perform(ActionEvent ev) {
        boolean applied = false;
        ComponentPanel frame = getActiveWindowState();
        AdcProject proj = ProjectState.getProject();
        // Only the first selected rung, or else the row of the first selected cell, is used.
        int[] rows = frame.grid.getSelectedColumnIndexes();
        if (rows.length == 0) rows = frame.grid.getSelectedRows();
        if ((proj != null) && (rows.length > 0) ) {
            int r = rows[0];

            GuiRllProgram prg = frame.getProgram();
            LadderRung rung = (LadderRung)prg.getRung(r);

            // The same column index is reused for every rung above when searching for the
            // instruction.
            int index = rung.getLastProgrammedElementPosition();
            LadderElement element = rung.getElement(index);

            //But, if it is a NoInstruction Element we have to keep checking the
            //Rung above until we find an instruction
            int insRung = r;
            // Stops at rung 0, at a null element, or at the first element that is not a null
            // instruction; insRung ends on the rung where the search stopped.
            while ((insRung > 0) && (element != null)  && (element.isNullInstruction()) ) {
                insRung--;
                element = prg.getRung(insRung).getElement(index);
            }
            //now that we have our element we can get its placement on the rungs
            int[] placements;

            if (element != null && element.isInstructionElement() ) {
                placements = element.getInstruction().getRungPlacements();
            }
            else {
                placements = new int[0];
            }

            // Arrays.binarySearch expects placements to be sorted. The rung offset is counted from
            // 1: for r=5 and insRung=3 the search looks for 3, so placements {1,2,3} block the
            // insert while {1,2} allow it.
            if (!rung.isMainRung() && ((placements.length <= 1) ||
                                       (java.util.Arrays.binarySearch(placements, (r - insRung + 1)) < 0))) {
                // The insert is wrapped in an update group. It is closed with endUpdate when
                // insertRungs reports success, and with flushUpdate otherwise.
                UndoRedoManager.beginUpdate();
                Vector newRungs = new Vector(Arrays.asList(
                            new LadderRung[] { rung }));
                applied = RungElementDeleteAction.insertRungs(prg, newRungs);
                if (applied) {
                    UndoRedoManager.endUpdate();
                } else {
                    UndoRedoManager.flushUpdate();
                }
            }
        }

    }
}

/*
 * Records one change to a single cell of a ladder rung so it can be undone and redone. The
 * constructor snapshots the element in the cell and the subtypes of its left and right neighbours
 * before anything changes. redo removes the element's instruction from project bookkeeping (tag
 * references, loop map, drive read/write flags, counters, timers) and then rewrites the cell. undo
 * puts the element and that bookkeeping back. A wireDirection of zero removes the existing
 * control; any other value is written into the cell as its type.
 */
package unnamed;

import com.renlalio.common.model.instruction.AdcGsDriveData;
import com.renlalio.common.model.instruction.AdcInst_CNT;
import com.renlalio.common.model.instruction.AdcInst_FOR;
import com.renlalio.common.model.instruction.AdcInst_GSR;
import com.renlalio.common.model.instruction.AdcInst_GSW;
import com.renlalio.common.model.instruction.AdcInst_SGCNT;
import com.renlalio.common.model.instruction.AdcInst_SGJMP;
import com.renlalio.common.model.instruction.AdcInst_SGRST;
import com.renlalio.common.model.instruction.AdcInst_TMR;
import com.renlalio.common.model.instruction.AdcInstruction;
import com.renlalio.common.model.plc.AdcGsDriveModule;

import java.util.Map;

public final class AddControlEdit
extends RungUndoableEdit {
    /**
     * Rung and position identify the edited cell and stay fixed, so undo and redo act on whatever
     * sits at that index when they run.
     */
    private LadderRung rung;
    /**
     * Taken once in the constructor and passed to ControlCodes when redo recomputes the neighbour
     * subtypes.
     */
    private int rungIndex;
    private int position;
    /**
     * Zero selects remove mode; a non-zero value is both the mode flag and the type that redo
     * writes into the cell.
     */
    private int wireDirection;
    /**
     * Read only by the presentation-name methods, which map 37, 38, 39 and 40 to the left, up,
     * right and down labels.
     */
    private int keyCode;
    /**
     * Element present before the edit, or null when the cell was empty; in that case undo just
     * clears the cell.
     */
    private LadderElement element;
    /**
     * Subtypes at position-1 and position+1 before the edit, or 0 where no element was found; undo
     * writes them back only in remove mode.
     */
    private int prevSubType;
    private int nextSubType;

    /**
     * Must run before the rung is modified, because it reads the current cell and neighbours as
     * the state that undo returns to.
     */
    public AddControlEdit(LadderRung ladderRung, int position, int keyCode, int wireDirection) {
        super(ladderRung);
        this.rung = ladderRung;
        this.rungIndex = program.indexOfRung(ladderRung);
        this.position = position;
        this.wireDirection = wireDirection;
        this.keyCode = keyCode;
        this.element = this.rung.getElement(this.position);
        // Remember the neighbouring subtypes so undo can restore them
        LadderElement ladderElement = this.rung.getElement(this.position - 1);
        this.prevSubType = ladderElement != null ? ladderElement.getSubType() : 0;
        ladderElement = this.rung.getElement(this.position + 1);
        this.nextSubType = ladderElement != null ? ladderElement.getSubType() : 0;
    }

    @Override
    public final void undo() {
        // In remove mode redo may rewrite both neighbours' subtypes, so they are reset from the
        // snapshot first.
        if (this.wireDirection == 0) {
            this.rung.setInstructionType(this.prevSubType, this.position - 1);
            this.rung.setInstructionType(this.nextSubType, this.position + 1);
        }
        if (this.element != null) {
            this.rung.setElement(this.element, this.position);
            // Control elements skip the bookkeeping restore below; other elements get their tag
            // references and registrations back.
            if (!this.element.isControlElement()) {
                TagUtils.addInstructionReferences(this.element.getInstruction());
                if (this.element.getInstruction() instanceof AdcInst_FOR) {
                    AdcInst_FOR adcInst_FOR = (AdcInst_FOR)this.element.getInstruction();
                    Map map = ProjectState.getLoops();
                    // The loop is registered again only if no entry with that name exists, so an
                    // existing entry under the same name is not overwritten.
                    if (!map.containsKey(adcInst_FOR.getLoopName())) {
                        map.put(adcInst_FOR.getLoopName(), adcInst_FOR);
                    }
                } else if (!(this.element.getInstruction() instanceof AdcInst_SGJMP || this.element.getInstruction() instanceof AdcInst_SGRST)) {
                    AdcInstruction adcInstruction;
                    if (this.element.getInstruction() instanceof AdcInst_GSR) {
                        AdcInst_GSR adcInst_GSR = (AdcInst_GSR)this.element.getInstruction();
                        AdcGsDriveData adcGsDriveData = adcInst_GSR.getDriveData();
                        // When no drive module is returned for the node number, no flag is set.
                        AdcGsDriveModule adcGsDriveModule = PlcManager.getPlc().getEdrive(adcGsDriveData.getNodeNumber());
                        if (adcGsDriveModule != null) {
                            adcGsDriveModule.setHasReadInstruction(true);
                        }
                    } else if (this.element.getInstruction() instanceof AdcInst_GSW) {
                        AdcInst_GSW adcInst_GSW = (AdcInst_GSW)this.element.getInstruction();
                        AdcGsDriveData adcGsDriveData = adcInst_GSW.getDriveData();
                        AdcGsDriveModule adcGsDriveModule = PlcManager.getPlc().getEdrive(adcGsDriveData.getNodeNumber());
                        if (adcGsDriveModule != null) {
                            adcGsDriveModule.setHasWriteInstruction(true);
                        }
                    } else if ((adcInstruction = this.element.getInstruction()) instanceof AdcInst_CNT || adcInstruction instanceof AdcInst_SGCNT) {
                        ProjectState.addCounter(adcInstruction);
                    } else if (adcInstruction instanceof AdcInst_TMR) {
                        ProjectState.addTimer(adcInstruction);
                    }
                } else {
                    // SGJMP and SGRST instructions get no project-state registration; a listener
                    // notification is dispatched instead.
                    ListenerRegistry.dispatchOnEdt(null, 37, Integer.valueOf(11));
                }
            }
        } else {
            // The cell was empty before the edit, so undo empties it again.
            this.rung.clearElement(this.position);
        }
        if (this.element != null && this.element.isInstructionElement()) {
            // Paired with inUse(false) in redo, so the in-use flag tracks whether the instruction
            // sits in the rung.
            this.element.getInstruction().inUse(true);
        }
        this.findWindow().refresh();
        super.undo();
    }

    @Override
    public final void redo() {
        int subType;
        // Reverses undo's registrations before the cell changes: references, loop entry, drive
        // flags, counters and timers.
        if (this.element != null && this.element.isInstructionElement()) {
            TagUtils.removeInstructionReferences(this.element.getInstruction());
            if (this.element.getInstruction() instanceof AdcInst_FOR) {
                AdcInst_FOR adcInst_FOR = (AdcInst_FOR)this.element.getInstruction();
                Map map = ProjectState.getLoops();
                // Removal is by loop name, so whichever instruction is stored under that name is
                // dropped.
                map.remove(adcInst_FOR.getLoopName());
            } else if (!(this.element.getInstruction() instanceof AdcInst_SGJMP || this.element.getInstruction() instanceof AdcInst_SGRST)) {
                AdcInstruction adcInstruction;
                if (this.element.getInstruction() instanceof AdcInst_GSR) {
                    AdcInst_GSR adcInst_GSR = (AdcInst_GSR)this.element.getInstruction();
                    AdcGsDriveData adcGsDriveData = adcInst_GSR.getDriveData();
                    AdcGsDriveModule adcGsDriveModule = PlcManager.getPlc().getEdrive(adcGsDriveData.getNodeNumber());
                    if (adcGsDriveModule != null) {
                        adcGsDriveModule.setHasReadInstruction(false);
                    }
                } else if (this.element.getInstruction() instanceof AdcInst_GSW) {
                    AdcInst_GSW adcInst_GSW = (AdcInst_GSW)this.element.getInstruction();
                    AdcGsDriveData adcGsDriveData = adcInst_GSW.getDriveData();
                    AdcGsDriveModule adcGsDriveModule = PlcManager.getPlc().getEdrive(adcGsDriveData.getNodeNumber());
                    if (adcGsDriveModule != null) {
                        adcGsDriveModule.setHasWriteInstruction(false);
                    }
                } else if ((adcInstruction = this.element.getInstruction()) instanceof AdcInst_CNT || adcInstruction instanceof AdcInst_SGCNT) {
                    ProjectState.removeCounter(adcInstruction);
                } else if (adcInstruction instanceof AdcInst_TMR) {
                    ProjectState.removeTimer(adcInstruction);
                }
            } else {
                ListenerRegistry.dispatchOnEdt(null, 37, Integer.valueOf(11));
            }
        }
        if (this.wireDirection == 0) {
            // A non-terminal instruction is not cleared: its cell is set to type 7 and the
            // neighbours are left as they are.
            if (this.element != null && this.element.isInstructionElement() && !this.element.isTerminalInstruction()) {
                this.rung.setInstructionType(7, this.position);
            } else {
                this.rung.clearElement(this.position);
                // Once the cell is cleared, the left neighbour's type is recomputed; a negative
                // result skips the update. For example, -1 leaves position-1 unchanged, while 3
                // sets it to 3.
                subType = ControlCodes.resolveFlag2Or10(this.program, this.rungIndex, this.position - 1);
                if (subType >= 0) {
                    this.rung.setInstructionType(subType, this.position - 1);
                }
                // The right neighbour is handled the same way through resolveFlag8.
                if ((subType = ControlCodes.resolveFlag8(this.program, this.rungIndex, this.position + 1)) >= 0) {
                    this.rung.setInstructionType(subType, this.position + 1);
                }
            }
        } else {
            // In wire mode the direction value itself becomes the cell's type.
            this.rung.setInstructionType(this.wireDirection, this.position);
        }
        if (this.element != null && this.element.isInstructionElement()) {
            this.element.getInstruction().inUse(false);
        }
        this.findWindow().refresh();
        super.redo();
    }

    @Override
    public final String getPresentationName() {
        return ResourceUtil.getText("apps/uilabels/AdcUndoEdits", "ADD_CONTROL");
    }

    @Override
    public final String getRedoPresentationName() {
        String string = "";
        // In wire mode the label follows keyCode, and a keyCode outside 37 to 40 leaves it empty.
        // In remove mode the redo label is the delete-control text.
        if (this.wireDirection != 0) {
            switch (this.keyCode) {
                case 38: {
                    string = ResourceUtil.getText("apps/uilabels/AdcUndoEdits", "WIRE_UP");
                    break;
                }
                case 40: {
                    string = ResourceUtil.getText("apps/uilabels/AdcUndoEdits", "WIRE_DOWN");
                    break;
                }
                case 37: {
                    string = ResourceUtil.getText("apps/uilabels/AdcUndoEdits", "WIRE_LEFT");
                    break;
                }
                case 39: {
                    string = ResourceUtil.getText("apps/uilabels/AdcUndoEdits", "WIRE_RIGHT");
                    break;
                }
            }
        } else {
            string = ResourceUtil.getText("apps/uilabels/AdcUndoEdits", "DEL_CONTROL");
        }
        return string;
    }

    @Override
    public final String getUndoPresentationName() {
        String string = "";
        // Mirrors the redo labels: wire mode gives the delete-wire text for the same direction,
        // and remove mode gives the add-control text.
        if (this.wireDirection != 0) {
            switch (this.keyCode) {
                case 38: {
                    string = ResourceUtil.getText("apps/uilabels/AdcUndoEdits", "DEL_WIRE_UP");
                    break;
                }
                case 40: {
                    string = ResourceUtil.getText("apps/uilabels/AdcUndoEdits", "DEL_WIRE_DOWN");
                    break;
                }
                case 37: {
                    string = ResourceUtil.getText("apps/uilabels/AdcUndoEdits", "DEL_WIRE_LEFT");
                    break;
                }
                case 39: {
                    string = ResourceUtil.getText("apps/uilabels/AdcUndoEdits", "DEL_WIRE_RIGHT");
                    break;
                }
            }
        } else {
            string = ResourceUtil.getText("apps/uilabels/AdcUndoEdits", "ADD_CONTROL");
        }
        return string;
    }
}

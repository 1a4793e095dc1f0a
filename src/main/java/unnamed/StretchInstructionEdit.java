/*
 * Undoable edit that inserts a one-rung gap into an instruction spanning several rungs. The
 * constructor finds, above the edited rung, the spanning instruction in the column of its last
 * used element and prepares a placeholder null instruction; redo opens the gap, places the
 * placeholder and shifts later placeholders' positions up by one, and undo reverses those steps.
 * If no spanning instruction is found, undo and redo do nothing.
 */
package unnamed;

import com.renlalio.common.model.instruction.AdcInst_NULL;
import com.renlalio.common.model.instruction.AdcInstruction;

/**
 * Undoable edit for instruction stretch
 */
public final class StretchInstructionEdit extends RungUndoableEdit {
	/** element column index within the rung */
	private int elementIndex;
	private int rungIndex;
	private AdcInst_NULL nullInstruction = null;
	private AdcInstruction stretchedInstruction = null;
	/**
	 * Distance in rungs from the spanning instruction's rung to rungIndex; stays -1 when no
	 * spanning instruction was found.
	 */
	private int gapOffset;

	/**
	 * Constructor
	 * @param program GuiRllProgram instance
	 * @param rungIndex zero-based index of current rung
	 */
	public StretchInstructionEdit(GuiRllProgram program, int rungIndex) {
		super(program);
		gapOffset = -1;
		this.rungIndex = rungIndex;

        LadderRung rung;
        if((rung = (LadderRung)this.program.getRung(rungIndex + 1)) != null) {
            elementIndex = rung.getLastUsedIndex();
            saveRung(rung);

            LadderElement element = rung.getElement(elementIndex);
            AdcInstruction instruction;
            if (rung != null && element != null && element.isInstructionElement()) {
                instruction = element.getInstruction();
                if ((instruction instanceof AdcInst_NULL) && ((AdcInst_NULL)instruction).getPosition() > 0) {
                    // walk up to the instruction that spans the rungs
                    int i;
                    // Starts one rung above rungIndex and climbs until it meets a non-null,
                    // non-placeholder instruction or reaches index 0.
                    for(i = this.rungIndex; i > 0 && (instruction == null || (instruction instanceof AdcInst_NULL));) {
                        i--;
                        instruction = this.program.getElement(i, elementIndex).getInstruction();
                    }

                    if(instruction != null && instruction.getNumRungs() > 1) {
                        stretchedInstruction = instruction;
                        // For example, rungIndex 5 with the spanning instruction found at 3 gives
                        // gapOffset 2, so the placeholder takes position 2.
                        gapOffset = this.rungIndex - i;
                        nullInstruction = new AdcInst_NULL();
                        nullInstruction.setPosition(gapOffset);
                    }
                }
            }
        }
	}

	@Override
	public final void undo() {
		if(stretchedInstruction != null) {
			((LadderRung)program.getRung(rungIndex)).clearElement(elementIndex);
			AdcInstruction instruction;
			// end is read before removeRungGap, so positions are adjusted over the stretched
			// layout that redo produced.
			int end = stretchedInstruction.getRungPlacements()[stretchedInstruction.getNumRungs() - 1];
            for(int j = gapOffset + 1; j < end; j++) {
                instruction = program.getInstruction2(rungIndex + j - gapOffset, elementIndex);
                if(instruction instanceof AdcInst_NULL) {
                    AdcInst_NULL nullinstruction = (AdcInst_NULL)instruction;
                    // With gapOffset 2 and end 4, only the placeholder at rungIndex + 1 is shifted
                    // back by one.
                    nullinstruction.setPosition(nullinstruction.getPosition() - 1);
                }
            }

			stretchedInstruction.removeRungGap(gapOffset);
			findWindow().refresh();
			super.undo();
		}
	}

	@Override
	public final void redo() {
		if(stretchedInstruction != null) {
			// The gap is inserted first so the placements read below already include it.
			stretchedInstruction.insertRungGap(gapOffset);
			((LadderRung)program.getRung(rungIndex)).insertInstruction(nullInstruction, elementIndex);

            AdcInstruction instruction;
            int end = stretchedInstruction.getRungPlacements()[stretchedInstruction.getNumRungs() - 1];
            for(int i = gapOffset + 1; i < end; i++) {
                instruction = program.getInstruction2(rungIndex + i - gapOffset, elementIndex);
                if(instruction instanceof AdcInst_NULL) {
                    AdcInst_NULL adcinst_null = (AdcInst_NULL)instruction;
                    adcinst_null.setPosition(adcinst_null.getPosition() + 1);
                }
            }

			findWindow().refresh();
			super.redo();
		}
	}

	@Override
	public final String getPresentationName() {
		return ResourceUtil.getText("apps/uilabels/AdcUndoEdits", "STRETCH_INST");
	}
}

package unnamed;

import com.renlalio.common.model.instruction.AdcInst_NULL;
import com.renlalio.common.model.instruction.AdcInstruction;

import java.util.Vector;

/**
 * Undoable shrink of the multi-rung instructions that reach into a run of rungs about to be
 * deleted: the reverse of StretchInstructionEdit. Each instruction whose first rung is above the
 * run loses the deleted rungs from its span, and the NULL fillers below the run move up.
 */
public final class RungStretchEdit extends RungUndoableEdit {
	private int rungIndex;
	private int count;
	/** Spanning instructions, with their column, first rung and a copy of their placements. */
	private Vector instructions = new Vector();
	private Vector columns = new Vector();
	private Vector headRungs = new Vector();
	private Vector placements = new Vector();
	/** True when a deleted rung is one of the rungs an instruction is placed on. */
	private boolean blocked = false;

	/**
	 * @param program GuiRllProgram instance
	 * @param rungIndex zero-based index of the first rung to be deleted
	 * @param count number of rungs to be deleted
	 */
	public RungStretchEdit(GuiRllProgram program, int rungIndex, int count) {
		super(program);
		this.rungIndex = rungIndex;
		this.count = count;

		Rung rung;
		// The fillers of the first deleted rung lead to every instruction that starts above it.
		if ((rung = this.program.getRung(rungIndex)) != null) {
			int last = rung.getLastProgrammedElementPosition();
			for (int col = 0; col <= last; col++) {
				LadderElement element = rung.getElement(col);
				if (element == null || !element.isInstructionElement())
					continue;
				AdcInstruction instruction = element.getInstruction();
				if (!(instruction instanceof AdcInst_NULL) || ((AdcInst_NULL)instruction).getPosition() <= 0)
					continue;
				// walk up to the instruction that spans the rungs
				int i;
				for (i = rungIndex; i > 0 && (instruction == null || (instruction instanceof AdcInst_NULL));) {
					i--;
					instruction = this.program.getElement(i, col).getInstruction();
				}
				if (instruction == null || instruction.getNumRungs() <= 1)
					continue;
				int[] rungPlacements = instruction.getRungPlacements();
				int gapOffset = rungIndex - i;
				for (int p = 0; p < rungPlacements.length; p++) {
					if (rungPlacements[p] >= gapOffset && rungPlacements[p] < gapOffset + count)
						blocked = true;
				}
				instructions.add(instruction);
				columns.add(Integer.valueOf(col));
				headRungs.add(Integer.valueOf(i));
				placements.add(rungPlacements.clone());
			}
		}
	}

	/**
	 * Shrinks the spanning instructions. Returns false, changing nothing, when a deleted rung
	 * carries a placement of one of them.
	 */
	public final boolean canApply() {
		if (blocked)
			return false;
		return apply();
	}

	@Override
	public final void undo() {
		for (int k = 0; k < instructions.size(); k++) {
			AdcInstruction instruction = (AdcInstruction)instructions.get(k);
			int[] saved = (int[])placements.get(k);
			moveFillers(k, count);
			System.arraycopy(saved, 0, instruction.getRungPlacements(), 0, saved.length);
		}
		findWindow().refresh();
		super.undo();
	}

	@Override
	public final void redo() {
		for (int k = 0; k < instructions.size(); k++) {
			AdcInstruction instruction = (AdcInstruction)instructions.get(k);
			int gapOffset = rungIndex - ((Integer)headRungs.get(k)).intValue();
			moveFillers(k, -count);
			instruction.removeRungGap(gapOffset + count - 1, count);
		}
		findWindow().refresh();
		super.redo();
	}

	/**
	 * Adds delta to the position of every NULL filler of instruction k below the deleted rungs.
	 */
	private void moveFillers(int k, int delta) {
		int col = ((Integer)columns.get(k)).intValue();
		int head = ((Integer)headRungs.get(k)).intValue();
		int[] saved = (int[])placements.get(k);
		int end = head + saved[saved.length - 1];
		for (int r = rungIndex + count; r <= end && r < program.sizeOfRungs(); r++) {
			AdcInstruction instruction = program.getInstruction2(r, col);
			if (instruction instanceof AdcInst_NULL) {
				AdcInst_NULL filler = (AdcInst_NULL)instruction;
				filler.setPosition(filler.getPosition() + delta);
			}
		}
	}

	@Override
	public final String getPresentationName() {
		return ResourceUtil.getText("apps/uilabels/AdcUndoEdits", "STRETCH_INST");
	}
}

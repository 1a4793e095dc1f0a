package unnamed;

import com.renlalio.common.model.instruction.AdcInstruction;

import java.util.Iterator;
import java.util.TreeSet;

/**
 * Undoable edit to move an instruction to a new position within its rung.
 */
final class RungPlacementEdit extends RungUndoableEdit {
	private AdcInstruction instruction;
	private int[] originalPlacements;
	private int[] newPlacements;

	/**
	 * Creates a placement undo object.
	 *
	 * @param action the action creating this edit
	 * @param program the ladder program containing the instruction
	 * @param rungNumber the number of the rung containing the instruction
	 * @param instr the instruction to move
	 * @param placement the new placement information to set
	 */
	protected RungPlacementEdit(final FormatRungsAction action, final GuiRllProgram program,
			final int rungNumber, final AdcInstruction instr, final TreeSet placement) {
		super(program, (LadderRung) program.findRung(rungNumber));
		instruction = instr;
		// The current placements are captured at construction so that undo can restore them.
		originalPlacements = instr.getRungPlacements();
		newPlacements = new int[placement.size()];

		// Convert screen locations to relative locations in rung.
		int lastLocation = ((Integer) placement.first()).intValue() - 1;
		int i = 0;
		for (Iterator it = placement.iterator(); it.hasNext();) {
			newPlacements[i++] = ((Integer) it.next()).intValue() - lastLocation;
		}
	}

	/**
	 * Restores the defined original placements.
	 */
	public void undo() {
		instruction.setRungPlacements(originalPlacements);
		super.undo();
	}

	/**
	 * Restores the newly defined placements.
	 */
	public void redo() {
		instruction.setRungPlacements(newPlacements);
		super.redo();
	}
}

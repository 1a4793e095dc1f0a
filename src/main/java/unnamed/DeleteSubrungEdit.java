package unnamed;

import com.renlalio.common.model.instruction.AdcInst_FOR;
import com.renlalio.common.model.instruction.AdcInstruction;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Vector;

import javax.swing.undo.CannotUndoException;

/**
 * Undoable deletion of a run of rungs. It records the control elements of the neighbouring rungs
 * that the deletion changes, so undo can put them back.
 */
public final class DeleteSubrungEdit extends RungUndoableEdit {

	private Vector rungs; // The rungs that were deleted
	private HashMap loopInstructions; // Loop instructions, if any
	private int rungIndex; // Rung index in the program where these were deleted
	private Vector elements; // Control elements on either side
	private Vector owningRungs; // Corresponding rungs that got the new controls grafted on as a result of this op
	private Vector elementPositions; // Positions of controls in the rungs
	private Vector subTypes; // The original subtypes of the elements
	private Vector newControls; // New controls grafted on as a result of this op

	public DeleteSubrungEdit(GuiRllProgram prog, Vector subrungs) {

		super(prog, subrungs);

		rungs = subrungs;
		elements = new Vector();
		owningRungs = new Vector();
		elementPositions = new Vector();

		/* *
		 * Record the control elements of the rungs just above and just below
		 * the deleted rungs that get new controls. Rung above first; rung below next.
		 * */
		subTypes = new Vector();
		newControls = new Vector();
		// subrungs must be non-empty and in program order. The first rung's index is where undo
		// reinserts them.
		rungIndex = prog.indexOfRung((Rung) rungs.get(0));
		int lastIndex = prog.indexOfRung((Rung) rungs.lastElement());
		LadderRung topRung, bottomRung;
		// The neighbours are null when the deleted block is at the start or end of the program.
		topRung = (rungIndex > 0) ? (LadderRung) prog.getRung(rungIndex - 1) : null;
		bottomRung = (lastIndex < prog.sizeOfRungs() - 1) ? (LadderRung) prog.getRung(lastIndex + 1) : null;

		if (topRung != null) {
			int newControl;
			int n;
			int cols = topRung.getLastProgrammedElementPosition();
			for (n = 0; n <= cols; n++) {
				LadderElement lp = topRung.getElement(n);
				// A negative new control means the element is unaffected. 0 means redo clears the
				// cell, and any other value becomes the element's new subtype.
				if (lp != null && lp.isControlElement() && ((newControl = lp.getNewControlForEmptyBottom()) >= 0)) {
					elements.add(lp);
					owningRungs.add(topRung);
					elementPositions.add(Integer.valueOf(n));
					// The stored 0 tells undo to put the element back in its cell. Otherwise the
					// old subtype is kept to restore, e.g. old 3 and new 5: redo sets 5, undo sets
					// 3.
					subTypes.add(Integer.valueOf(newControl == 0
						? newControl
						: lp.getSubType()));
					newControls.add(Integer.valueOf(newControl));
				}
			}
		}

		if (bottomRung != null) {
			int newControl, n;
			int cols = bottomRung.getLastProgrammedElementPosition();
			for (n = 0; n <= cols; n++) {
				LadderElement lp = bottomRung.getElement(n);
				if (lp != null && lp.isControlElement() && (newControl = lp.getNewControlForEmptyTop()) >= 0) {
					elements.add(lp);
					owningRungs.add(bottomRung);
					elementPositions.add(Integer.valueOf(n));
					subTypes.add(Integer.valueOf(newControl == 0
						? newControl
						: lp.getSubType()));
					newControls.add(Integer.valueOf(newControl));
				}
			}
		}

		// If an end rung is deleted, the rungs after the block, up to the next end rung, are
		// passed to addRungs as well.
		if (containsEndRung(subrungs))
			saveRungs((List) collectRungsAfter(lastIndex));

	}

	public void undo() {
		int n;

		// Flags are marked before inserting and cleared again if the insert fails, then
		// CannotUndoException is thrown.
		RungUtils.markDriveFlags(rungs);
		boolean rungsInserted;
		if (!(rungsInserted = program.insertRungs(rungs, rungIndex)))
			RungUtils.clearDriveFlags(rungs);
		if (!rungsInserted)
			throw new CannotUndoException();

		// Fix up top and bottom rungs if necessary
		n = elements.size();
		LadderElement lp;
		int subtypes;
		// Runs only after the rungs are back in the program. Subtype 0 means reinsert the element
		// at its recorded position.
		for (int i = 0; i < n; i++) {
			lp = (LadderElement) elements.get(i);
			if ((subtypes = ((Integer) subTypes.get(i)).intValue()) == 0)
				((LadderRung) owningRungs.get(i))
					.setElement(lp, ((Integer) elementPositions.get(i)).intValue());
			else
				lp.setSubType(subtypes);
		}

		// Reapply elements
		RungUtils.applyElements(rungs);

		// Register the loops of the restored rungs again
		this.loopInstructions = collectLoopNames();
		if (this.loopInstructions.size() > 0) {
			Map m = ProjectState.getLoops();
			m.putAll(loopInstructions);
		}

		if (findWindow() != null)
			findWindow().refresh();
		super.undo();

	}

	public void redo() {

		// Redo deletes first, then applies the new controls, which is the reverse of the order in
		// undo.
		program.deleteRungs(rungs);

		// Reapply the new controls to the neighbouring elements
		int n = elements.size();
		for (int i = 0; i < n; i++) {
			int newsubtype;
			if ((newsubtype = ((Integer) newControls.get(i)).intValue()) == 0)
				((LadderRung) owningRungs.get(i))
					.clearElement(((Integer) elementPositions.get(i))
						.intValue());
			else
				((LadderElement) elements.get(i)).setSubType(newsubtype);
		}

		RungUtils.clearDriveFlags(rungs);
		RungUtils.clearElements(rungs);

		// Unregister the loops of the deleted rungs
		loopInstructions = collectLoopNames();
		if (loopInstructions.size() > 0) {
			Iterator loopKeys = loopInstructions.keySet().iterator();
			Map m = ProjectState.getLoops();
			while (loopKeys.hasNext())
				m.remove(loopKeys.next());
		}

		if (findWindow() != null)
			findWindow().refresh();
		super.redo();

	}

	private static boolean containsEndRung(Vector rungs) {
		LadderRung ladderrung;
		for (Iterator it = rungs.iterator(); it.hasNext();)
			if ((ladderrung = (LadderRung) it.next()).isEndRung())
				return true;
		return false;
	}

	/* *
	 * Collects the rungs after the given index up to the next end rung.
	 * */
	private Vector collectRungsAfter(int rungIndex) {
		Vector rungs = new Vector();
		int sz = program.sizeOfRungs();
		LadderRung ladderrung;
		// Stops before the next end rung or at the end of the program.
		for (int i = rungIndex + 1; i < sz && !(ladderrung = (LadderRung) program.getRung(i)).isEndRung(); i++)
			rungs.add(ladderrung);
		return rungs;
	}

	/* *
	 * Maps the loop names of the FOR instructions in the rungs to those instructions.
	 * */
	private HashMap collectLoopNames() {
		String loopName;
		HashMap loopInstructions = new HashMap();
		LadderRung ladderrung;
		for (Iterator it = rungs.iterator(); it.hasNext();) {
			ladderrung = (LadderRung) it.next();
			// Only the instruction at each rung's last used index is checked. Empty or null loop
			// names are skipped.
			int loop = ladderrung.getLastUsedIndex();
			AdcInstruction inst = ladderrung.getInstruction(loop);
			if (inst instanceof AdcInst_FOR) {
				loopName = ((AdcInst_FOR) inst).getLoopName();
				if (loopName != null && loopName.length() > 0)
					loopInstructions.put(loopName, inst);
			}
		}
		return loopInstructions;
	}

	/* *
	 * @return The presentation name.
	 * */
	public String getPresentationName() {
		return ResourceUtil.getText("apps/uilabels/AdcUndoEdits", "DEL_SUBRUNG");
	}

}

package unnamed;

// specialized action to support inserting rungs
final public class RungEvaluator extends AbstractRungAction
{
	private GuiRllProgram program;  // component to which the action is bound
	private int rungIndex;          // rung being evaluated
	private int count;

	// constructor
	public RungEvaluator(GuiRllProgram program, int inx, int count)
	{
		this.program = program;
		rungIndex = inx;
		this.count = count;
	}

	@Override
	public final boolean canApply()
	{
		GuiRllProgram prog = program;
		int inx = rungIndex;
		GridComponent gc = target;
		// Only the outermost caller opens and closes the update group, so the edits posted below
		// join any group a caller already opened.
		boolean ret = false, updating = UndoRedoManager.isUpdating();
		if (!updating)  UndoRedoManager.beginUpdate();

		LadderRung rung = (LadderRung) prog.getRung(inx);
		if(rung != null)
		{
			// allow user to edit one more rung
			int num = prog.sizeOfRungs();
			// When the last rung is evaluated and the limit allows, rungs are appended first. For
			// example, with 5 rungs and inx 4 there is a rung at inx + 1 for the check below.
			if((num == inx + 1) && ((num + 1) < GuiRllProgram.MAX_RUNGS))
			{
				// add rungs to list
				AddRungsEdit operation = new AddRungsEdit(prog);
				operation.apply();
				UndoRedoManager.postEdit(operation);
			}

			Object range = null;
			RungInsertEdit operation2 = new RungInsertEdit(prog, inx);
			if(ret = operation2.apply())
			{
				UndoRedoManager.postEdit(operation2);
			
				StretchInstructionEdit operation3 =
					new StretchInstructionEdit(prog, inx + 1);
				// ret now reflects the next-rung check, so a failed check also sends the group to
				// flushUpdate, even though the insert was posted.
				if(ret = operation3.apply())
					UndoRedoManager.postEdit(operation3);
			}

			if(ret) gc.repaint();
		}
		if (!updating)
		{
			// endUpdate runs only when both the insert and the check succeeded; otherwise
			// flushUpdate is called.
			if (ret) UndoRedoManager.endUpdate();
			else UndoRedoManager.flushUpdate();
		}
		return ret;
	}
}

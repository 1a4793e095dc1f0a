/*
 * Undoable edit that inserts a new sub-rung directly after a given rung. The constructor builds
 * the rung once and saves it, and redo and undo append and delete that same instance.
 */
package unnamed;

import java.util.Vector;

import javax.swing.undo.CannotRedoException;

public final class AddSubrungEdit extends RungUndoableEdit
{

	private LadderRung newRung;
	private int rungNumber;
	private int subRungNumber;
	private int rungType;

	@SuppressWarnings("javadoc")
	public AddSubrungEdit(GuiRllProgram p, LadderRung r, int type)
	{
		super(p);
		rungNumber = r.getRungNumber();
		// A source at rung 5, sub-rung 2 produces a new rung 5, sub-rung 3.
		subRungNumber = r.getSubRungNumber() + 1;
		rungType = type;
		newRung = new LadderRung(rungNumber, rungType);
		newRung.setSubRungNumber(subRungNumber);
		saveRung(newRung);
	}
	
	/* (non-Javadoc)
	 * @see javax.swing.undo.AbstractUndoableEdit#redo()
	 */
	@Override
	public final void redo() throws CannotRedoException
	{
		// The first program rung with the same number supplies the disabled flag, so the sub-rung
		// matches its parent's enabled state.
		for(Rung r : (Vector<Rung>)program.getRungs())
		{
			if(r.getRungNumber() == rungNumber)
			{
				newRung.setDisabled(r.getDisabled());
				break;
			}
		}
		// If the append fails, super.redo is skipped and CannotRedoException is thrown, which
		// leaves the edit's state unchanged.
		if(program.appendRung(newRung))
		{
			super.redo();
		}
		else
		{
			throw(new CannotRedoException());
		}
	}

	/* (non-Javadoc)
	 * @see javax.swing.undo.AbstractUndoableEdit#undo()
	 */
	@Override
	public final void undo()
	{
		program.deleteRung(newRung);
		super.undo();
	}
	
	/* (non-Javadoc)
	 * @see javax.swing.undo.AbstractUndoableEdit#getPresentationName()
	 */
	@Override
	public final String getPresentationName()
	{
		return(ResourceUtil.getText("apps/uilabels/AdcUndoEdits", "ADD_SUBRUNG"));
	}
}

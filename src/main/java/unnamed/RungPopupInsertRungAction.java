package unnamed;

import java.awt.event.ActionEvent;

/**
 * Action for inserting a rung.
 */
final class RungPopupInsertRungAction extends BaseAction
{	
	/**
	 * Constructor.
	 * @param owner The popup menu listener
	 * @param name The name to set on this action
	 */
	RungPopupInsertRungAction(RungPopupMenuListener owner, String name)
	{
		super(name);
		this.owner = owner;
	}

	public final void perform(ActionEvent evt)
	{
		GuiRllProgram program = this.owner.owner.getProgram();
		// The rung is inserted at index sizeOfRungs() - 1, before the last rung; with 4 rungs it
		// goes at index 3. The edit is posted only if it executes.
		InsertRungEdit edit = new InsertRungEdit(program, program.sizeOfRungs() - 1, 5);

		if (edit.apply())
		{
			UndoRedoManager.postEdit(edit);
		}
	}
	
	private RungPopupMenuListener owner;
}

package unnamed;

import com.renlalio.common.model.instruction.AdcInstruction;

import java.awt.Point;
import java.awt.event.ActionEvent;

/**
 * Places a new instruction of the given class at the selected cell of the active ladder editor,
 * as one undoable edit (palette click, typed mnemonic, Insert key).
 */
final class InstructionValidator extends BaseAction
{
	private Class instructionClass;

	InstructionValidator(Class instructionClass)
	{
		this.instructionClass = instructionClass;
	}

	@Override
	public final void perform(ActionEvent event)
	{
		validate();
	}

	/**
	 * Returns true when the instruction was placed. Nothing is placed without an active editor, a
	 * selected cell or a rung at the selected row.
	 */
	final boolean validate()
	{
		ComponentPanel panel = EditAction.getActiveWindowState();
		if (panel == null)
		{
			return false;
		}
		GuiRllProgram program = panel.getProgram();
		Point location = panel.grid.getSelectionLocation();
		if (program == null || location.x < 0 || location.y < 0)
		{
			return false;
		}
		int row = panel.grid.rowAt(location.y);
		// Grid column 0 is the rung gutter, so element columns are one less.
		int column = panel.grid.columnAt(location.x) - 1;
		if (row < 0 || column < 0 || program.getRung(row) == null)
		{
			return false;
		}
		AdcInstruction instruction;
		try
		{
			instruction = (AdcInstruction) instructionClass.newInstance();
			instruction.init();
		}
		catch (Exception e)
		{
			AppLogger.logError(e);
			return false;
		}
		AddInstructionEdit edit = new AddInstructionEdit(program, row, column, instruction);
		if (!edit.apply())
		{
			return false;
		}
		UndoRedoManager.postEdit(edit);
		return true;
	}
}

package unnamed;

import com.renlalio.common.model.instruction.AdcInstruction;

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
	 * Returns true when the instruction was placed. It goes where a dropped palette instruction
	 * goes (a coil or box to the end of the rung) and its editor opens. Nothing is placed without
	 * an active editor or a selected rung.
	 */
	final boolean validate()
	{
		ComponentPanel panel = EditAction.getActiveWindowState();
		if (panel == null)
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
		return panel.grid.getTransferHandler().importData(panel.grid, new InstructionTransferable(instruction));
	}
}

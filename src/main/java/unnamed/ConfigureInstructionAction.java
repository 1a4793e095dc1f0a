package unnamed;

import com.renlalio.common.model.instruction.AdcInstruction;

import java.awt.event.ActionEvent;

/**
 * Ladder popup entry shown while monitoring: opens the tune dialog for the instruction's tunable
 * constants. configure() sets the instruction and rung before the popup is shown.
 */
public final class ConfigureInstructionAction extends BaseAction
{
	private static ConfigureInstructionAction instance = null;

	private AdcInstruction instruction;
	private LadderRung rung;

	public static synchronized ConfigureInstructionAction getInstance()
	{
		if (instance == null)
		{
			instance = new ConfigureInstructionAction();
		}
		return instance;
	}

	private ConfigureInstructionAction()
	{
		super("Tune Constant Values");
	}

	public final void configure(AdcInstruction instruction, LadderRung rung)
	{
		this.instruction = instruction;
		this.rung = rung;
	}

	@Override
	public final void perform(ActionEvent event)
	{
		if (instruction == null)
		{
			return;
		}
		TuneConstantsDialog dialog = new TuneConstantsDialog(new InstructionEditor(instruction, rung));
		WindowUtils.centerOnMainFrame(dialog);
		dialog.setVisible(true);
	}
}

package unnamed;

import com.renlalio.common.model.instruction.AdcInstruction;

/**
 * The instruction being tuned online and the rung it sits on.
 */
final class InstructionEditor
{
	final AdcInstruction instruction;
	final LadderRung owner;

	InstructionEditor(AdcInstruction instruction, LadderRung owner)
	{
		this.instruction = instruction;
		this.owner = owner;
	}
}

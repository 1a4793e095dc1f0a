/*
 * Gives the comment painter whatever instruction the owning label renderer holds at the moment of
 * each call, rather than a copy captured once.
 */
package unnamed;

import com.renlalio.common.model.instruction.AdcInstruction;

final class InstructionAdapter
	extends InstructionCommentPainter
{
	private InstructionLabelRenderer owner;
	
	InstructionAdapter(InstructionLabelRenderer owner)
	{
		this.owner = owner;
	}
	
	protected final AdcInstruction getInstruction()
	{
		return owner.instruction;
	}
}

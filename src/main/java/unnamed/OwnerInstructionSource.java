/*
 * Supplies InstructionCommentPainter with the instruction held by the given InstructionPanel, read
 * from its field afresh on each call.
 */
package unnamed;

import com.renlalio.common.model.instruction.AdcInstruction;

final class OwnerInstructionSource
    extends InstructionCommentPainter
{
    private InstructionPanel panel;
    
    OwnerInstructionSource(InstructionPanel instructionpanel) {
		panel = instructionpanel;
	}

	@Override
	protected final AdcInstruction getInstruction() {
		return panel.instruction;
	}
}

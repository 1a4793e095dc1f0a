package unnamed;

import com.renlalio.common.model.instruction.AdcInstruction;

final class OwnerInstructionSource
    extends InstructionCommentPainter
{
    private InstructionPanel _p;
    
    OwnerInstructionSource(InstructionPanel instructionpanel) {
		_p = instructionpanel;
	}

	@Override
	protected final AdcInstruction getInstruction() {
		return _p.instruction;
	}
}

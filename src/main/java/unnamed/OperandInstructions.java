/*
 * Pairs one data operand with a list of instructions, starting with the one passed to the
 * constructor.
 */
package unnamed;

import com.renlalio.common.model.instruction.AdcDataOperand;
import com.renlalio.common.model.instruction.AdcInstruction;

import java.util.ArrayList;
import java.util.List;

public final class OperandInstructions {
    AdcDataOperand operand;

    private List instructions;

    public OperandInstructions(final AdcDataOperand operand, final AdcInstruction instruction) {
        this.operand = operand;
        (this.instructions = new ArrayList()).add(instruction);
    }

    public final void addInstruction(final AdcInstruction instruction) {
        this.instructions.add(instruction);
    }

    public final void removeInstruction(final AdcInstruction instruction) {
        // Removes only the first equal entry, since adding allows duplicates, so the count drops
        // by at most one.
        this.instructions.remove(instruction);
    }

    public final boolean containsInstruction(final AdcInstruction instruction) {
        return this.instructions.contains(instruction);
    }

    /**
     * Can reach zero after removals, even though construction starts it at one.
     */
    public final int instructionCount() {
        return this.instructions.size();
    }
}

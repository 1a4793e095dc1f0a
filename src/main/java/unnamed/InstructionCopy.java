/*
 * Serializable holder for a cloned instruction plus a flag. initNumRungs runs on the clone, not on
 * the instruction that was passed in.
 */
package unnamed;

import com.renlalio.common.model.instruction.AdcInstruction;

import java.io.Serializable;

public final class InstructionCopy implements Serializable {

    public AdcInstruction instruction;
    public boolean flag;

    InstructionCopy(AdcInstruction instruction, boolean flag) {
        this.instruction = (AdcInstruction) instruction.clone();
        this.instruction.initNumRungs();
        this.flag = flag;
    }
}

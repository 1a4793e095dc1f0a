/*
 * Passes the compiler, name, instruction and RLL operand straight to PortInstruction and adds no
 * behaviour of its own.
 */
package unnamed;

import com.renlalio.common.model.instruction.AdcInstruction;
import com.renlalio.core.compile.AdcCompiler;
import com.renlalio.core.compile.operand.AdcRllOperand;

public class RllInstructionNode extends PortInstruction {
   public RllInstructionNode(AdcCompiler main, String name, AdcInstruction op, AdcRllOperand rllop) {
      super(main, name, op, rllop);
   }
}

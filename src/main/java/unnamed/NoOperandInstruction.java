/*
 * Abstract port instruction that always permits a missing operand. At construction it marks itself
 * operand-free when the source instruction has no operand.
 */
package unnamed;

import com.renlalio.common.model.instruction.AdcInstruction;
import com.renlalio.core.compile.AdcCompiler;
import com.renlalio.core.compile.operand.AdcRllOperand;

public abstract class NoOperandInstruction extends PortInstruction 
{
  public NoOperandInstruction(AdcCompiler compiler, String name, AdcInstruction instruction, AdcRllOperand operand)
  {
    super(compiler, name, instruction, operand);
    setNoOperand(instruction.getOperand() == null);
  }

  @Override
  protected final boolean allowsNoOperand()
  {
    return true;
  }
}

/*
 * Builds an instruction with the mnemonic "AND" for one operand, handing the compiler to the base
 * instruction.
 */
package unnamed;

import com.renlalio.core.compile.AdcCompiler;
import com.renlalio.core.compile.operand.AdcRllOperand;

/**
 * AND instruction for an operand.
 */
public final class AndElement extends DatatypeInstruction
{
	public AndElement(AdcCompiler compiler, AdcRllOperand operand)
	{
		super(compiler, "AND", operand);
	}
}

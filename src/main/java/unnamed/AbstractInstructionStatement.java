/*
 * Abstract base that adds nothing to PortInstruction: its one constructor passes the compiler,
 * name and instruction straight to the superclass.
 */
package unnamed;

import com.renlalio.common.model.instruction.AdcInstruction;
import com.renlalio.core.compile.AdcCompiler;

public abstract class AbstractInstructionStatement extends PortInstruction {

	public AbstractInstructionStatement(AdcCompiler compiler, String name, AdcInstruction instruction) {
		super(compiler, name, instruction);
	}
}

/*
 * Abstract statement base that passes compiler, key and instruction to StatementBase and always
 * reports itself as immediate.
 */
package unnamed;

import com.renlalio.common.model.instruction.AdcInstruction;
import com.renlalio.core.compile.AdcCompiler;

public abstract class CompileInstructionBase extends StatementBase
{
	@Override
	protected final boolean isImmediate()
	{
		return true;
	}

	public CompileInstructionBase(AdcCompiler compiler, String key, AdcInstruction statement)
	{
		super(compiler, key, statement);
	}
}

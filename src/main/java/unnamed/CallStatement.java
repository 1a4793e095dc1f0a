package unnamed;

import com.renlalio.core.compile.AdcCompiler;
import com.renlalio.core.compile.statement.functionblock.programcontrol.AdcRllStatement_CALL;

import java.util.Vector;

/**
 * A subtask parameter bound to each CALL of the subtask; a size of 256 makes it an output.
 */
public abstract class CallStatement {
	public int size;

	public abstract SymbolTagRef createCallHandler(AdcCompiler compiler, AdcRllStatement_CALL call, Vector localVariables);
}

package unnamed;

import com.renlalio.core.compile.statement.functionblock.math.AdcRllStatement_MATH;

import java.util.HashMap;

/**
 * Base for math function blocks. It passes code 10 to the emitter.
 */
public abstract class MathFunctionStatement extends MathStatementEmitter
{
	public MathFunctionStatement(AdcRllStatement_MATH statement)
	{
		super(10, statement);
	}

	public static void registerFunction(AdcRllStatement_MATH statement, int operator, int[] terms)
	{
		HashMap valueMap = new HashMap();
		valueMap.put(new Integer(0), "getExtendedDataType");
		// Uses terms[0] as the key and advances it in the caller's array, so repeated calls fill
		// consecutive keys. terms needs at least two entries.
		statement.termTable.put(new Integer(terms[0]++), statement.createTerm(terms[1], 0, valueMap));
	}

	@Override
	public final boolean isLeaf()
	{
		return false;
	}

	@Override
	public final boolean hasSyntaxError()
	{
		return true;
	}

	@Override
	public final String toString()
	{
		return operation.toString();
	}
}

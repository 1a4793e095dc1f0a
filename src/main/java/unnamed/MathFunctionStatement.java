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

	public static DataTypeOperand registerFunction(AdcRllStatement_MATH statement, int operator, int[] terms)
	{
		HashMap valueMap = new HashMap();
		// The operand at bit 0 gives its type flags (TagOperand.getTypeFlags).
		valueMap.put(new Integer(0), "getTypeFlags");
		// Writes the data type word at slot terms[0] and advances it in the caller's array, so
		// repeated calls fill consecutive slots. terms needs at least two entries.
		DataTypeOperand term = new DataTypeOperand(statement.compiler, terms[1], valueMap);
		statement.writeValue(terms[0]++, term);
		return term;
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
		return left.toString();
	}
}

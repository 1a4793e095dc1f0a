/*
 * Describes the atanD math block to the compiler with fixed answers for the syntax-error flag, the
 * constant flag, an instruction count of 38 and the display name, on a RangeCheckedMathBlock built
 * with code 7.
 */
package unnamed;

import com.renlalio.core.compile.statement.functionblock.math.AdcRllStatement_MATH;

public class ArcTangentDegreesStatement extends RangeCheckedMathBlock
{
	/**
	 *
	 * @param statement AdcRllStatement_MATH
	 */
	public ArcTangentDegreesStatement(AdcRllStatement_MATH statement)
	{
		super(7, statement);
	}

	@Override
	public final boolean hasSyntaxError()
	{
		return true;
	}

	@Override
	public final boolean isConstant()
	{
		return true;
	}

	@Override
	public final int getInstructionCount()
	{
		return 38;
	}

	@Override
	public final String toString()
	{
		return "atanD";
	}
}

/*
 * Math block with fixed answers: it passes 7 and the math statement to the range-checked base,
 * reports a syntax error and a constant value, counts 28 instructions and prints as cosD.
 */
package unnamed;

import com.renlalio.core.compile.statement.functionblock.math.AdcRllStatement_MATH;

public class CosDegStatement extends RangeCheckedMathBlock
{

	public CosDegStatement(AdcRllStatement_MATH mathStmt)
	{
		super(7, mathStmt);
	}
	@Override
	public final boolean hasSyntaxError()
	{
		return true ;
	}

	@Override
	public final boolean isConstant()
	{
		return true ; 
	}
	@Override
	public final int getInstructionCount()
	{
		return 28;
	}
	@Override
	public final String toString()
	{
		return "cosD";
	}
}

/*
 * Represents the abs math statement: it passes 7 and the wrapped statement to the superclass and
 * answers each query below with a constant.
 */
package unnamed;

import com.renlalio.core.compile.statement.functionblock.math.AdcRllStatement_MATH;

/**
 * Math statement for the abs function
 */
public class AbsStatement extends RangeCheckedMathBlock
{
	public AbsStatement(AdcRllStatement_MATH statement)
	{
		super(7, statement);
	}
	
	/**
	 * None of these overrides reads the statement, so their answers never change.
	 */
	@Override
	public final boolean hasSyntaxError() {
		return true;
	}
	
	@Override
	public final boolean isConstant() {
		return true;
	}
	
	@Override
	public final int getInstructionCount() {
		return 39;
	}
	
	public final String toString() {
		return "abs";
	}
}

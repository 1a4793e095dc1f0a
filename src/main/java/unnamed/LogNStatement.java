/*
 * A math block built with code 7 from an existing MATH statement. It reports fixed answers: syntax
 * error and constant are both true, 29 instructions, and the name logN.
 */
package unnamed;

import com.renlalio.core.compile.statement.functionblock.math.AdcRllStatement_MATH;

/**
	The logN function of a MATH statement.
*/
public class LogNStatement extends RangeCheckedMathBlock
{
	public LogNStatement(AdcRllStatement_MATH other) {super(7, other);}
	public final boolean hasSyntaxError() { return true; }
	public final boolean isConstant() { return true; }
	public final int getInstructionCount() { return 29;}
	public final String toString(){return "logN";}
}

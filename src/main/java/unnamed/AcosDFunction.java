/*
 * Math block for acosD that passes 7 and the statement to RangeCheckedMathBlock. Every override
 * returns a fixed answer: syntax error true, constant true, 37 instructions.
 */
package unnamed;

import com.renlalio.core.compile.statement.functionblock.math.AdcRllStatement_MATH;

public class AcosDFunction extends RangeCheckedMathBlock {

	public AcosDFunction(AdcRllStatement_MATH statement) {
		super(7, statement);
	}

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
		return 37;
	}

	@Override
	public final String toString() {
		return "acosD";
	}
}

/*
 * Math block labelled "tan" that passes 7 and its parent statement to the range-checked base and
 * reports six instructions. It always answers true for both the syntax-error and constant checks.
 */
package unnamed;

import com.renlalio.core.compile.statement.functionblock.math.AdcRllStatement_MATH;

public class TanFunction extends RangeCheckedMathBlock {
	public TanFunction( final AdcRllStatement_MATH parent ) {
		super( 7, parent );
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
		return 6;
	}

	/**
	 * Return the label to be used for this instruction
	 */
	@Override
	public final String toString() {
		return "tan";
	}
}

package unnamed;

import com.renlalio.core.compile.statement.functionblock.math.AdcRllStatement_MATH;

/**
 * Math block labelled acos (radians), function code 34: between asin (33) and atan (35), as
 * acosD (37) lies between asinD (36) and atanD (38).
 */
public class AcosStatement extends RangeCheckedMathBlock {
	public AcosStatement( final AdcRllStatement_MATH parent ) {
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
		return 34;
	}

	@Override
	public final String toString() {
		return "acos";
	}
}

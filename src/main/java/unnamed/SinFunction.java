package unnamed;

import com.renlalio.core.compile.statement.functionblock.math.AdcRllStatement_MATH;

/**
 * Math block labelled sin (radians), function code 5: between sqrt (4) and tan (6), as sinD (26)
 * comes before tanD (27).
 */
public class SinFunction extends RangeCheckedMathBlock {
	public SinFunction( final AdcRllStatement_MATH parent ) {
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
		return 5;
	}

	@Override
	public final String toString() {
		return "sin";
	}
}

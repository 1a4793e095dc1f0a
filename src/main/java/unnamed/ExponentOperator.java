/*
 * Math block for the "^" operator, built with code 6 around a MATH statement; it reports no syntax
 * error and an instruction count of 8.
 */
package unnamed;

import com.renlalio.core.compile.statement.functionblock.math.AdcRllStatement_MATH;

public class ExponentOperator
    extends RangeCheckedMathBlock {

    public ExponentOperator(AdcRllStatement_MATH stmt) {
        super(6, stmt);
    }

    @Override
    public final boolean hasSyntaxError() {
        return false;
    }

    @Override
    public final int getInstructionCount() {
        return 8;
    }

    public final String toString() {
        return "^";
    }
}

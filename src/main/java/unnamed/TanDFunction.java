/*
 * Range-checked math block printed as "tanD" that passes 7 to its parent, always reports a syntax
 * error and a constant result, and counts as 27 instructions.
 */
package unnamed;

import com.renlalio.core.compile.statement.functionblock.math.AdcRllStatement_MATH;

public class TanDFunction extends RangeCheckedMathBlock {

    public TanDFunction(AdcRllStatement_MATH statement) {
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
        return 27;
    }

    @Override
    public final String toString() {
        return "tanD";
    }
}

/*
 * A "*" operator token for a math statement: it passes 5 and its owner to the base class, never
 * reports a syntax error, and counts as two instructions.
 */
package unnamed;

import com.renlalio.core.compile.statement.functionblock.math.AdcRllStatement_MATH;

public class MultiplyOperator extends RangeCheckedMathBlock {

    public MultiplyOperator(AdcRllStatement_MATH owner) {
        super(5, owner);
    }

    @Override
    public final boolean hasSyntaxError() {
        return false;
    }

    @Override
    public final int getInstructionCount() {
        return 2;
    }

    @Override
    public final String toString() {
        return "*";
    }
}

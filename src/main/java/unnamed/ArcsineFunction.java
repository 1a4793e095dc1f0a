/*
 * The asin math block: it passes 7 and the statement to RangeCheckedMathBlock, unconditionally
 * reports both a syntax error and a constant value, claims 0x21 instructions, and prints as
 * "asin".
 */
package unnamed;

import com.renlalio.core.compile.statement.functionblock.math.AdcRllStatement_MATH;

public class ArcsineFunction extends RangeCheckedMathBlock {

    public ArcsineFunction(AdcRllStatement_MATH statement) {
        super(7, statement);
    }

    /**
     * @return true
     */
    @Override
    public final boolean hasSyntaxError() {
        return true;
    }

    /**
     * @return true
     */
    @Override
    public final boolean isConstant() {
        return true;
    }

    @Override
    public final int getInstructionCount() {
        return 0x21;
    }

    @Override
    public final String toString() {
        return "asin";
    }

}

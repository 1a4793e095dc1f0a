/*
 * The division operator of the math block: it passes 5 and the statement to RangeCheckedMathBlock,
 * reports no syntax error, counts 3 instructions and prints as "/".
 */
package unnamed;

import com.renlalio.core.compile.statement.functionblock.math.AdcRllStatement_MATH;

public
class DivideOperator extends RangeCheckedMathBlock  {

    public DivideOperator(AdcRllStatement_MATH stat) {
        super(5, stat);
    }

    @Override
    public final boolean hasSyntaxError() {
        return false;
    }


    @Override
    public   final int getInstructionCount() {
        return 3;
    }


    @Override
    public final String toString() {
        return "/";
    }

}

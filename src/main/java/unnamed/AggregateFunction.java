/*
 * Math range statement that prints as "avg", always reports itself constant, and sizes its
 * generated code from the number of cells it holds.
 */
package unnamed;

import com.renlalio.core.compile.statement.functionblock.math.AdcRllStatement_MATH;

public class AggregateFunction extends MathRangeStatement {

    public AggregateFunction(AdcRllStatement_MATH statement) {
        super(statement);
    }

    @Override
    public final boolean isConstant() {
        return true;
    }

    @Override
    public final int getInstructionCount() {
        // Each extra cell adds one instruction, so 2 cells give 14 and 5 cells give 17; any other
        // cell count yields -1.
        switch (cells.size()) {
            case 2:
                return 14;
            case 3:
                return 15;
            case 4:
                return 16;
            case 5:
                return 17;
            default:
                return -1;
        }
    }

    @Override
    public final String toString() {
        return "avg";
    }
}

/*
 * A math-statement operand token whose name and printed form are both "PI", tied to its owning
 * statement.
 */
package unnamed;

import com.renlalio.core.compile.statement.functionblock.math.AdcRllStatement_MATH;

public class PiConstant extends MathTokenOperand {

    public PiConstant(AdcRllStatement_MATH owner) {
        super("PI", owner);
    }

    @Override
    public final String toString() {
        return "PI";
    }
}

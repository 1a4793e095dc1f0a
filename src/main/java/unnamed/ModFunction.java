package unnamed;

import com.renlalio.core.compile.statement.functionblock.math.AdcRllStatement_MATH;

/**
 * Implements a Modulus (mod) block.
 */
public class ModFunction extends RangeCheckedMathBlock {

    /// Constructs an instance of the block
    public ModFunction(AdcRllStatement_MATH block) {

        // Initialize the base class
        super(5, block);

    } // End of constructor

    ////////////////////////////////////////////////////////////

    // Override of 'isUnary'
    @Override
    public final boolean hasSyntaxError() { return false; }

    // Override of 'getOperatorCode'
    @Override
    public final int getInstructionCount() { return 31; }

    /**
     * Used as the block's display label.
     */
    public final String toString() { return "mod"; }

}

/*
 * A math block that passes 3 and its instruction to RangeCheckedMathBlock. It never reports a
 * syntax error, counts as one instruction and displays as "-".
 */
package unnamed;

import com.renlalio.core.compile.statement.functionblock.math.AdcRllStatement_MATH;

public class SubtractBlock extends RangeCheckedMathBlock
{
    public SubtractBlock(AdcRllStatement_MATH instruction)
    {
        super(3, instruction);
    }

    @Override
    public final boolean hasSyntaxError()
    {
        return false;
    }

    @Override
    public final int getInstructionCount()
    {
        return 1;
    }

    @Override
    public final String toString()
    {
        return "-";
    }
}

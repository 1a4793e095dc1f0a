/*
 * A square-root math block: the constructor hands 7 and the statement to the range-checked base,
 * and every override returns a fixed answer rather than inspecting the statement.
 */
package unnamed;

import com.renlalio.core.compile.statement.functionblock.math.AdcRllStatement_MATH;

public class SqrtFunction extends RangeCheckedMathBlock
{
    public SqrtFunction(AdcRllStatement_MATH primaryStmnt)
    {
        super(7, primaryStmnt);
    }
    
    @Override
    public final boolean hasSyntaxError() { return true; }
    
    @Override
    public final boolean isConstant() { return true; }

    @Override
    public final int getInstructionCount()
    {
        return 4;
    }
    
    @Override
    public final String toString()
    {
        return "sqrt";
    }
}

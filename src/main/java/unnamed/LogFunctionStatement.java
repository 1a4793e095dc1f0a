/*
 * Log function block within a math statement. It hands its parent and code 7 to
 * RangeCheckedMathBlock, reports a fixed count of 9 instructions and prints as "log".
 */
package unnamed;

import com.renlalio.core.compile.statement.functionblock.math.AdcRllStatement_MATH;

public class LogFunctionStatement extends RangeCheckedMathBlock
{

    public LogFunctionStatement(AdcRllStatement_MATH parent)
    {
        super(7, parent);
    }

    @Override
    public final boolean hasSyntaxError()
    {
        return true;
    }

    @Override
    public final boolean isConstant()
    {
        return true;
    }

    @Override
    public final int getInstructionCount()
    {
        return 9;
    }

    @Override
    public final String toString()
    {
        return "log";
    }
}

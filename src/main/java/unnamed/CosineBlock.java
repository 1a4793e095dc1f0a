/*
 * Cosine function block over the range-checked math base. hasSyntaxError and isConstant always
 * return true, getInstructionCount returns 7, and the text form is cos.
 */
package unnamed;

import com.renlalio.core.compile.statement.functionblock.math.AdcRllStatement_MATH;

public class CosineBlock extends RangeCheckedMathBlock 
{
    public CosineBlock(AdcRllStatement_MATH smathStmt)
    {
        
        super(7, smathStmt);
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
        return 7;
    }
    
    @Override
    public final String toString()
    {
        return "cos";
    }
}

/*
 * Math block for atan, built with type code 7; as a RangeCheckedMathBlock it rejects a range
 * operator as either operand.
 */
package unnamed;

import com.renlalio.core.compile.statement.functionblock.math.AdcRllStatement_MATH;

public class AtanBlock extends RangeCheckedMathBlock
{
  public AtanBlock(AdcRllStatement_MATH math)
  {
    super(7, math);
  }
  
  public final boolean hasSyntaxError()
  {
    return true;
  }
  
  public final boolean isConstant()
  {
    return true;
  }
  
  public final int getInstructionCount()
  {
    return 35;
  }
  
  public final String toString()
  {
    return "atan";
  }
}

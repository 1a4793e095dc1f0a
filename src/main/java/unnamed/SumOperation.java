/*
 * MATH range statement named "sum" that always reports itself constant.
 */
package unnamed;

import com.renlalio.core.compile.statement.functionblock.math.AdcRllStatement_MATH;

public class SumOperation extends MathRangeStatement
{
  public SumOperation(AdcRllStatement_MATH paramAdcRllStatement_MATH)
  {
    super(paramAdcRllStatement_MATH);
  }

  @Override
  public final boolean isConstant()
  {
    return true;
  }

  @Override
  public final int getInstructionCount()
  {
    // One more instruction per cell: 2 cells give 10, up to 5 cells giving 13; any other cell
    // count gives -1.
    switch (this.cells.size())
    {
    case 2:
      return 10;
    case 3:
      return 11;
    case 4:
      return 12;
    case 5:
      return 13;
    }
    return -1;
  }

  @Override
  public final String toString()
  {
    return "sum";
  }
}

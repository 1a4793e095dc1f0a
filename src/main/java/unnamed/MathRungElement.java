/*
 * Rung element for a MATH statement that passes 5 to its range-checked base. It never reports a
 * syntax error, counts 32 instructions and prints as a backslash.
 */
package unnamed;

import com.renlalio.core.compile.statement.functionblock.math.AdcRllStatement_MATH;

public class MathRungElement extends RangeCheckedMathBlock {
  public MathRungElement(AdcRllStatement_MATH mathstatement) {
    super(5, mathstatement);
  }
  
  @Override
  public final boolean hasSyntaxError() {
    return false;
  }
  
  @Override
  public final int getInstructionCount() {
    return 32;
  }
  
  @Override
  public final String toString() {
    return "\\";
  }
}

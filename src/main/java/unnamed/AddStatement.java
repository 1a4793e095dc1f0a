/*
 * Represents the plus operator of a math block built on a range-checked base: it never reports a
 * syntax error, yields an instruction count of zero and prints as "+".
 */
package unnamed;

import com.renlalio.core.compile.statement.functionblock.math.AdcRllStatement_MATH;

public class AddStatement extends RangeCheckedMathBlock {
   public AddStatement(AdcRllStatement_MATH statement) {
      super(3, statement);
   }

   @Override
   public final boolean hasSyntaxError() {
      return false;
   }

   @Override
   public final int getInstructionCount() {
      return 0;
   }

   @Override
   public final String toString() {
      return "+";
   }
}

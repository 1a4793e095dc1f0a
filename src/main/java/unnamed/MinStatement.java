/*
 * Represents the min function of a math statement, printed as "min", whose instruction code is
 * chosen by its operand count.
 */
package unnamed;

import com.renlalio.core.compile.statement.functionblock.math.AdcRllStatement_MATH;

public class MinStatement extends MathRangeStatement {
   public MinStatement(AdcRllStatement_MATH statement) {
      super(statement);
   }

   public final boolean isFunctionCall() {
      return true;
   }

   // The opcode depends on how many operands the statement has.
   @Override
   public final int getInstructionCount() {
      int opcode = 0;
      MinStatement self = this;
      // Two to five cells map to 18 through 21 in order, so three cells give 19; any other count
      // returns -1.
      switch(self.cells.size()) {
      case 2:
         opcode = 18;
         break;
      case 3:
         opcode = 19;
         break;
      case 4:
         opcode = 20;
         break;
      case 5:
         opcode = 21;
         break;
      default:
         opcode = -1;
      }

      return opcode;
   }

   @Override
   public final String toString() {
      return "min";
   }
}

/*
 * MATH expression node the parser builds for the word ASIN; it prints as asinD.
 */
package unnamed;

import com.renlalio.core.compile.statement.functionblock.math.AdcRllStatement_MATH;

/**
 * Class for the <CODE>asinD</CODE> MATH instruction.
 */
public class AsinDStatement
      extends RangeCheckedMathBlock {

   public AsinDStatement(AdcRllStatement_MATH op) {
      super(7, op);
   }

   @Override
   public final boolean hasSyntaxError() {
      return true;
   }

   /**
    * True makes the parser require '(' next and parse the bracketed text as this node's left
    * operand.
    */
   @Override
   public final boolean isConstant() {
      return true;
   }

    @Override
    public final int getInstructionCount() {
	return 36;
    }

   @Override
   public final String toString() {
      return "asinD";
   }
}

package unnamed;

import com.renlalio.core.compile.statement.functionblock.math.AdcRllStatement_MATH;

/**
 * Class for the MATH <CODE>range of</CODE> instruction.  This is a special
 * infix operator which utilizes the colon (:) separator.
 * <p>Trigger: <CODE>:</CODE></p>
 */
public class RangeOperator
      extends MathExpressionNode {

   public RangeOperator(AdcRllStatement_MATH op) {
      super(9, op);
   }

   @Override
   public final boolean hasSyntaxError() {
      return false;
   }

   @Override
   public final void setLeft(MathNode n) {
      // Rejects a left side that is an unfilled leaf or already has a parent. The right side is
      // checked only for the first.
      if ( ( ! n.isFull() && n.isLeaf()) || n.hasParent()) {
         throw new CompilerException("MATH_NON_RANGE_ERR", n, this);
      }
      super.setLeft(n);
   }

   @Override
   public final void setRight(MathNode n) {
      if ( ! n.isFull() && n.isLeaf()) {
         throw new CompilerException("MATH_NON_RANGE_ERR", n, this);
      }
      super.setRight(n);
   }

   @Override
   public final String toString() {
      return ":";
   }
}

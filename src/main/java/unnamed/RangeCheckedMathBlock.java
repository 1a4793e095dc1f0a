/*
 * Math statement base whose final setters reject a RangeOperator as left or right operand with a
 * CompilerException carrying MATH_RANGE_CONTEXT_ERR and the range's left, operator and right text
 * joined with no separator.
 */
package unnamed;

import com.renlalio.core.compile.statement.functionblock.math.AdcRllStatement_MATH;

public abstract class RangeCheckedMathBlock extends MathStatementEmitter {
  public RangeCheckedMathBlock(int type, AdcRllStatement_MATH math) {
    super(type, math);
  }

  public final void setLeft(MathNode node) {
    if ((node instanceof RangeOperator)) {
      throw new CompilerException("MATH_RANGE_CONTEXT_ERR", node.left.toString() + node.toString() + node.right.toString());
    }
    super.setLeft(node);
  }

  public final void setRight(MathNode node) {
    if ((node instanceof RangeOperator)) {
      throw new CompilerException("MATH_RANGE_CONTEXT_ERR", node.left.toString() + node.toString() + node.right.toString());
    }
    super.setRight(node);
  }
}

package unnamed;

import com.renlalio.core.compile.statement.functionblock.math.AdcRllStatement_MATH;

/**
 * This class is used to represent the inverse operation in a MATH statement.
 */
public class InvertInstruction
  extends RangeCheckedMathBlock
{

  /**
   * Constructor - creates a new <code>InvertInstruction</code> instance
   * with the given owner
   *
   * @param owner the MATH statement owning the operation
   */
  public InvertInstruction(AdcRllStatement_MATH owner)
  {
    super(7,owner);
  }

  /**
   * Determines if the operation is unary or binary
   *
   * @return <code>true</code> if it is unary, <code>false</code> if it is binary
   */
  public final boolean hasSyntaxError()
  {
    // inv takes exactly one operand and is written before it.
    return true;
  }

  /**
   * Returns whether the operation is prefixed before the operands or postfixed
   * @return <code>true</code> if it is a prefix, <code>false</code> if it is postfix
   */
  public final boolean isConstant()
  {
    return true;
  }

  /**
   * Returns the precedence of the prefixed operator
   *
   * @return the precedence of the prefixed operator
   */
  public final int getInstructionCount()
  {
    // Changing 40 changes how inv binds relative to the other operators' precedence values.
    return 40;
  }

  /**
   * Returns a <code>String</code> representation of the instruction
   *
   * @return the string representation of the instruction
   */
  public final String toString()
  {
    // "inv" is the text the operation appears as in string form.
    return "inv";
  }

}

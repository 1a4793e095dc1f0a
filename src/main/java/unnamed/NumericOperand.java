/*
 * Holds a numeric constant both as a Number and as the 32-bit word that emit writes. Floats keep
 * their IEEE bit pattern, so 1.0f is emitted as 0x3F800000, while any other Number is cut to
 * intValue.
 */
package unnamed;

import com.renlalio.core.compile.operand.AdcRllOperand;

public final class NumericOperand extends AdcRllOperand
  implements Cloneable
{
  private Number value = null;
  private int bits = 0;

  public NumericOperand()
  {
  }

  public NumericOperand(Number value)
  {
    this.value = value;
    // A null value fails at intValue, so this constructor needs a non-null number.
    if ((value instanceof Float))
      bits = Float.floatToIntBits(((Float)value).floatValue());
    else
      bits = value.intValue();
  }

  public NumericOperand(int value)
  {
    setInt(value);
  }

  public NumericOperand(float value)
  {
    setFloat(value);
  }

  public final void setInt(int value)
  {
    this.value = new Integer(value);
    bits = value;
  }

  private void setFloat(float value)
  {
    this.value = new Float(value);
    bits = Float.floatToIntBits(value);
  }

  public final boolean isLabel()
  {
    return true;
  }

  public final int getSize()
  {
    if ((value instanceof Float))
      return 1;

    return 0;
  }

  public final int getWidth()
  {
    return 4;
  }

  public final void emit(IntWordList words)
  {
    words.appendWord(new Integer(bits));
  }

  public final String toString()
  {
    if (value == null)
    {
      return "0";
    }

    return value.toString();
  }

  public final Object clone()
    throws CloneNotSupportedException
  {
    NumericOperand o = (NumericOperand)super.clone();

    // The copy is rebuilt from bits so it holds its own wrapper; an operand made with no value
    // clones as Integer 0, not null.
    if ((value instanceof Float))
    {
      o.setFloat(Float.intBitsToFloat(bits));
    }
    else
    {
      o.setInt(bits);
    }

    return o;
  }
}

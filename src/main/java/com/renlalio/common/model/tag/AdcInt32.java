/*
 * Holds one 32-bit signed integer as an Integer and exposes it through the AdcNumber views, as
 * big-endian bytes and as range bounds. Every setter funnels into setValue(Integer), and clone
 * builds a zero-valued instance that copy fills before passing it to the superclass copy.
 */
package com.renlalio.common.model.tag;

public class AdcInt32 extends AdcInt
  implements AdcNumber
{
  private Integer value;

  /**
   * Starts at zero so the numeric views work before any set call.
   */
  public AdcInt32() { this.value = new Integer(0); }

  public AdcInt32(int value) {
    setValue(new Integer(value));
  }

  public AdcInt32(String value) {
    setValue(value);
  }

  public AdcInt32(String value, int box) {
    this(ParseNumber(value, box).intValue());
  }

  public Integer getValue()
  {
    return this.value;
  }

  public void setValue(Integer value)
  {
    if ((value.intValue() >= -2147483648) && (value.intValue() <= 2147483647)) this.value = value; else
      throw new IllegalArgumentException("value is out of range");
  }

  public void setValue(Object value) {
    // With assertions off, a non-Integer argument fails at the cast below with a
    // ClassCastException instead.
    assert ((value instanceof Integer)) : ("value instanceof " + value.getClass().getName() + ", not Integer");
    setValue((Integer)value);
  }

  public AdcDataType getMinInst()
  {
    return new AdcInt32(-2147483648);
  }

  public AdcDataType getMaxInst()
  {
    return new AdcInt32(2147483647);
  }

  public boolean booleanValue()
  {
    if (getValue().intValue() == 0) return false;
    return true;
  }

  public boolean bitValue() {
    return booleanValue();
  }

  public short shortValue() {
    // Narrows by dropping the upper 16 bits, so 70000 becomes 4464, since 70000 - 65536 = 4464.
    return (short)getValue().intValue();
  }

  public short int16Value() {
    return shortValue();
  }

  /**
   * Passes the whole int through, so 70000 stays 70000.
   */
  public int uint16Value() {
    return intValue();
  }

  public int intValue() {
    return getValue().intValue();
  }

  public int int32Value() {
    return intValue();
  }

  public float floatValue() {
    return getValue().floatValue();
  }

  public float float32Value() {
    return floatValue();
  }

  public double doubleValue() {
    return getValue().doubleValue();
  }

  public byte[] toBytes() {
    // Most significant byte first: 0x01020304 gives {1, 2, 3, 4}, and -1 gives four bytes of -1.
    int tmpValue = this.value.intValue();
    return new byte[] { (byte)(tmpValue >> 24), (byte)(tmpValue >> 16), (byte)(tmpValue >> 8), (byte)tmpValue };
  }

  public Object clone()
  {
    return copy(new AdcInt32());
  }

  public Object copy(Object clone)
  {
    if (clone instanceof AdcInt32)
    {
      AdcInt32 int32Clone = (AdcInt32)clone;

      // Sharing the Integer is enough because Integer is immutable.
      int32Clone.value = this.value;
    }
    return super.copy(clone);
  }

  public final boolean equals(Object object)
  {
    // Matches any AdcInt32, subclasses included, on the int value alone.
    if ((object instanceof AdcInt32)) {
      AdcInt32 that = (AdcInt32)object;
      if (that.int32Value() == int32Value()) return true;
    }
    return false;
  }

  public int getMin()
  {
    return -2147483648;
  }

  public int getMax() {
    return 2147483647;
  }

  public int getNumBits() {
    return 32;
  }

  public void setValue(String value) {
    Integer tmpValue = decode(value, false);
    setValue(Integer.valueOf(tmpValue.intValue()));
  }
}

/*
 * Holds one 32-bit signed integer for the tag model and offers the same AdcNumber views, byte
 * encoding and bounds as AdcInt32, with extra constructors for byte, short, float and text input.
 * All numeric setters go through setValue(Integer), and clone copies the value into a fresh
 * instance before the superclass copy runs.
 */
package com.renlalio.common.model.tag;

public class AdcInteger extends AdcInt
  implements AdcNumber
{
  /**
   * Stays null after the no-argument constructor until a setter runs, and the numeric views and
   * toBytes throw NullPointerException meanwhile.
   */
  private Integer value;

  public AdcDataType getMinInst()
  {
    return new AdcInteger(-2147483648);
  }

  public AdcDataType getMaxInst()
  {
    return new AdcInteger(2147483647);
  }

  public AdcInteger()
  {
  }

  public AdcInteger(byte value) {
    setValue(new Integer(value));
  }

  public AdcInteger(short value) {
    setValue(new Integer(value));
  }

  public AdcInteger(int value) {
    setValue(new Integer(value));
  }

  public AdcInteger(float value) {
    // Truncates toward zero, so 3.9f gives 3 and -3.9f gives -3. NaN gives 0, and values beyond
    // the int range clamp to its bounds.
    setValue(new Integer(new Float(value).intValue()));
  }

  public AdcInteger(String value) {
    this(ParseNumber(value).intValue());
  }

  public Integer getValue()
  {
    return this.value;
  }

  public void setValue(Integer value)
  {
    // A null argument throws NullPointerException here.
    if ((value.intValue() >= -2147483648) && (value.intValue() <= 2147483647)) this.value = value; else
      throw new IllegalArgumentException("value is out of range");
  }

  public void setValue(String value)
  {
    Integer tmpValue = decode(value, false);
    setValue(Integer.valueOf(tmpValue.intValue()));
  }

  public int getMin() {
    return -2147483648;
  }

  public int getMax() {
    return 2147483647;
  }

  public int getNumBits() {
    return 32;
  }
  public boolean booleanValue() {
    if (getValue().intValue() == 0) return false;
    return true;
  }

  public boolean bitValue() {
    return booleanValue();
  }

  public short shortValue() {
    // Keeps only the low 16 bits, so 70000 becomes 4464.
    return (short)getValue().intValue();
  }

  public short int16Value() {
    return shortValue();
  }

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
    int tmpValue = this.value.intValue();
    // Big-endian order, so 258 (0x00000102) gives {0, 0, 1, 2}.
    return new byte[] { (byte)(tmpValue >> 24), (byte)(tmpValue >> 16), (byte)(tmpValue >> 8), (byte)tmpValue };
  }

  public Object clone()
  {
    return copy(new AdcInteger());
  }

  public Object copy(Object clone)
  {
    if (clone instanceof AdcInteger)
    {
      AdcInteger integerClone = (AdcInteger)clone;

      integerClone.value = this.value;
    }
    return super.copy(clone);
  }

  public final boolean equals(Object object)
  {
    // Only AdcInteger instances can match, so an AdcInt32 holding the same number is not equal.
    if ((object instanceof AdcInteger)) {
      AdcInteger thatObject = (AdcInteger)object;
      if (thatObject.int32Value() == int32Value()) return true;
    }
    return false;
  }

  public void setValue(Object value) {
    assert ((value instanceof Integer)) : ("value instanceof " + value.getClass().getName() + ", not Integer");
    setValue((Integer)value);
  }
}

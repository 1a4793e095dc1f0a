/*
 * Declares the numeric views that tag value types offer, from boolean and 16-bit through 32-bit
 * int, float and double, plus getNumBits for the value's width.
 */
package com.renlalio.common.model.tag;

public abstract interface AdcNumber
{
  public abstract boolean booleanValue();

  public abstract boolean bitValue();

  public abstract short shortValue();

  public abstract short int16Value();

  public abstract int uint16Value();

  public abstract int intValue();

  public abstract int int32Value();

  public abstract float floatValue();

  public abstract float float32Value();

  public abstract double doubleValue();

  public abstract int getNumBits();
}

/*
 * Extends the bit value with an integer mode that clone and copy carry along and that equality
 * also checks. toString prints the inherited short form of the bit.
 */
package com.renlalio.common.model.tag;

public class AdcSysBit extends AdcBit
{
  /**
   * Defaults to 0 when a constructor takes no mode.
   */
  private int mode = 0;

  public AdcSysBit()
  {
  }

  public AdcSysBit(boolean value)
  {
    super(value);
  }

  public AdcSysBit(boolean value, int mode) {
    super(value);
    setMode(mode);
  }

  public AdcSysBit(int value) {
    super(value);
  }

  public AdcSysBit(int value, int mode) {
    super(value);
    setMode(mode);
  }

  public int getMode() {
    return this.mode;
  }

  public void setMode(int mode) {
    this.mode = mode;
  }

  public Object clone() {
    return copy(new AdcSysBit());
  }

  public Object copy(Object clone) {
    if ((clone instanceof AdcSysBit))
    {
      AdcSysBit bitClone = (AdcSysBit)clone;

      bitClone.mode = this.mode;
    }
    return super.copy(clone);
  }

  public final String toString()
  {
    StringBuffer sbuff = new StringBuffer();
    sbuff.append(shortValue());
    return sbuff.toString();
  }

  public final boolean equals(Object object)
  {
    if ((object instanceof AdcSysBit))
    {
      AdcSysBit that = (AdcSysBit)object;
      // Two instances match only when both the boolean value and the mode agree, and other types
      // never match.
      if ((that.booleanValue() == booleanValue()) && (that.getMode() == getMode())) return true; 
    }
    else
    {
      return false;
    }

    return false;
  }
}

/*
 * Extends the 16-bit integer value with an integer mode that clone and copy carry along and that
 * equality checks. toString prints the inherited short value.
 */
package com.renlalio.common.model.tag;

public class AdcSysInt16 extends AdcInt16
{
  /**
   * Stays 0 for constructors without a mode, including the int and single String ones.
   */
  private int mode = 0;

  public AdcSysInt16()
  {
  }

  public AdcSysInt16(short value)
  {
    super(value);
  }

  public AdcSysInt16(int value)
  {
    super(value);
  }

  public AdcSysInt16(short value, int mode) {
    super(value);
    setMode(mode);
  }

  public AdcSysInt16(String value) {
    super(value);
  }

  public AdcSysInt16(String value, int mode) {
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
    return copy(new AdcSysInt16());
  }

  public Object copy(Object clone) {
    // Copies mode first, then passes on to the AdcInt16 copy.
    if ((clone instanceof AdcSysInt16))
    {
      AdcSysInt16 int16Clone = (AdcSysInt16)clone;

      int16Clone.mode = this.mode;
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
    if ((object instanceof AdcSysInt16))
    {
      AdcSysInt16 that = (AdcSysInt16)object;
      // Requires both equal 16-bit values and equal modes, and any other type never matches.
      if ((that.int16Value() == int16Value()) && (that.getMode() == getMode())) return true; 
    }
    else
    {
      return false;
    }

    return false;
  }
}

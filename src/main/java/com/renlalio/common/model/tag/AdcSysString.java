/*
 * Provides a string value whose default capacity is 50 characters rather than the base 15. clone
 * and copy reuse AdcString's logic, and equality only accepts other AdcSysString objects.
 */
package com.renlalio.common.model.tag;

public class AdcSysString extends AdcString
{
  public AdcSysString()
  {
    super(50);
  }

  public AdcSysString(int numChars)
  {
    super(numChars);
  }

  public AdcSysString(byte[] value)
  {
    super(50, new String(value));
  }

  public AdcSysString(char[] value)
  {
    super(50, new String(value));
  }

  public AdcSysString(String value)
  {
    // The capacity is set before the value and setValue does not trim, so longer text is kept
    // whole but toBytes emits only 50 bytes.
    super(50, value);
  }

  public Object clone()
  {
    return copy(new AdcSysString());
  }

  public Object copy(Object clone)
  {
    return super.copy(clone);
  }

  public final String toString()
  {
    StringBuffer sbuff = new StringBuffer();
    sbuff.append(super.toString());
    return sbuff.toString();
  }

  public final boolean equals(Object object)
  {
    if ((object instanceof AdcSysString)) {
      AdcSysString that = (AdcSysString)object;
      if (that.toString().equals(toString())) return true;
    }
    return false;
  }
}

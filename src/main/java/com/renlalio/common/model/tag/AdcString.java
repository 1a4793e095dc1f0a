/*
 * Holds a text tag value together with a fixed character capacity that defaults to 15. The
 * capacity shapes the byte forms: toBytes pads or cuts to exactly numChars bytes, and toFullBytes
 * widens short results to four. Most string helpers delegate to the held value, and equality
 * compares the printed text.
 */
package com.renlalio.common.model.tag;

import java.util.Arrays;

public class AdcString extends AdcDataType
{
  private String value = null;
  private int numChars = 15;

  public AdcString()
  {
  }

  public AdcString(int numChars) {
    setNumChars(numChars);
  }

  public AdcString(byte[] value) {
    setValue(new String(value));
  }

  public AdcString(char[] value) {
    setValue(new String(value));
  }

  public AdcString(String value) {
    setValue(value);
  }

  public AdcString(int numChars, String value) {
    setNumChars(numChars);
    setValue(value);
  }

  public String getValue()
  {
    return this.value;
  }

  public int getNumChars() {
    return this.numChars;
  }

  public void setValue(String value)
  {
    this.value = value;
  }

  public void setNumChars(int numChars) {
    this.numChars = numChars;
    // Only this setter trims an existing value, while setValue and setStrLength store without
    // trimming.
    if ((this.value != null) && (this.value.length() > this.numChars))
      this.value = this.value.substring(0, this.numChars);
  }

  public byte[] toBytes()
  {
    // Uses the platform default charset, and a null value yields no bytes, so the result is all
    // zeros.
    byte[] value = getValue() != null ? getValue().getBytes() : new byte[0];

    int numChars = getNumChars();
    byte[] bytes = new byte[numChars];

    Arrays.fill(bytes, (byte)0);

    // With numChars 4, "AB" gives {'A', 'B', 0, 0} and "ABCDEF" gives its first four bytes.
    System.arraycopy(value, 0, bytes, 0, Math.min(numChars, value.length));

    return bytes;
  }

  public byte[] toFullBytes() {
    int length = getNumChars();
    byte[] data = toBytes();
    byte[] bytes = new byte[length < 4 ? 4 : length];

    Arrays.fill(bytes, (byte)0);

    // Short capacities are right-aligned, so numChars 2 and "AB" give {0, 0, 'A', 'B'}. From four
    // up, the result matches toBytes.
    System.arraycopy(data, 0, bytes, length < 4 ? 4 - length : 0, length);

    return bytes;
  }

  public int compareTo(String anotherString) {
    // These helpers throw NullPointerException while value is null.
    return getValue().compareTo(anotherString);
  }

  public int indexOf(String str) {
    return getValue().indexOf(str);
  }

  public int length() {
    return getValue().length();
  }

  public boolean matches(String regex) {
    return getValue().matches(regex);
  }

  public String substring(int beginIndex) {
    return getValue().substring(beginIndex);
  }

  public String substring(int beginIndex, int endIndex) {
    return getValue().substring(beginIndex, endIndex);
  }

  public char[] toCharArray() {
    return getValue().toCharArray();
  }

  public static int ModbusSize(int stringSize) {
    // Halves rounding up, so 5 gives 3 and 4 gives 2.
    return stringSize / 2 + stringSize % 2;
  }

  public int dataSize() {
    return this.numChars;
  }

  public Object clone()
  {
    return copy(new AdcString());
  }

  public Object copy(Object clone)
  {
    if ((clone instanceof AdcString))
    {
      AdcString stringClone = (AdcString)clone;

      stringClone.value = (this.value != null ? new String(this.value) : null);
      stringClone.numChars = this.numChars;
    }

    return super.copy(clone);
  }

  public String toString()
  {
    StringBuffer sbuff = new StringBuffer();
    String refValue = getValue();
    sbuff.append(refValue != null ? refValue : "");
    return sbuff.toString();
  }

  public boolean equals(Object object)
  {
    if ((object instanceof AdcString)) {
      AdcString that = (AdcString)object;
      // A null value prints as an empty string, so it equals a value of "".
      if (that.toString().equals(toString())) return true;
    }
    return false;
  }

  public void setValue(Object value) {
    assert ((value instanceof String)) : ("value instanceof " + value.getClass().getName() + ", not String");
    this.value = ((String)value);
  }

  public int getStrLength() {
    return this.numChars;
  }

  public void setStrLength(int numChars) {
    this.numChars = numChars;
  }

  public String toFormattedString()
  {
    int max = 22;
    String formattedStr = this.value;
    // Requires a non-null value.
    int len = this.value.length();
    if (len > max) {
      // A 30-character value becomes its first 19 characters plus "...", exactly 22 characters.
      formattedStr = this.value.substring(0, max - 3) + "...";
    }
    return formattedStr;
  }

  public int maxFormattedStringWidth() {
    // Must stay equal to max in toFormattedString.
    return 22;
  }
}

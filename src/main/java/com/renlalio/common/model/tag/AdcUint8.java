package com.renlalio.common.model.tag;

public class AdcUint8 extends AdcInt implements AdcNumber
{
	private Integer value;

    public AdcUint8() { }

    /**
     * Keeps the low 8 bits: 300 becomes 44 and -1 becomes 255.
     */
    public AdcUint8(short value) { setValue(new Integer(value & 0xff)); }

    public AdcUint8(int value) { setValue(new Integer(value & 0xff)); }

    public AdcUint8(float value) { setValue(new Integer(new Float(value).intValue() & 0xff)); }

    public AdcUint8(long value) { setValue(new Integer(new Long(value).intValue() & 0xff)); }

    /**
     *  If the string parses ok, the value is masked to 8 bits, otherwise a
     *  NumberFormatException will be thrown.
     * @param value String of a number
     */
	public AdcUint8(String value) {
		this(ParseNumber(value).intValue());
	}

    @Override
    public Integer getValue() { return value; }

    public void setValue(Integer newVal) {
        if ((newVal.intValue()<0) || (newVal.intValue()>255)) {
            throw new IllegalArgumentException("value is out of range");
        }
        value = newVal;
    }

      @Override
      public AdcDataType getMinInst() {
         return new AdcUint8(0);
      }

      @Override
      public AdcDataType getMaxInst() {
         return new AdcUint8(255);
      }

      // unsigned 8 bit range
      @Override
      public int getMin()    { return 0; }
      @Override
      public int getMax()    { return 255; }

      /**
       * Get the number of bits required to hold this adcdatatype
       * @return number of bits
       */
      @Override
      public int getNumBits() { return 8; }

      @Override
      public boolean booleanValue() {
         return (getValue().intValue()==0? false: true);
      }

      @Override
      public boolean bitValue() { return booleanValue(); }

      @Override
      public short shortValue() { return (short) getValue().intValue(); }

      @Override
      public short int16Value() { return shortValue(); }

      @Override
      public int   uint16Value() { return intValue(); }

      @Override
      public int  intValue() { return getValue().intValue(); }

      @Override
      public int  int32Value() { return intValue(); }

      @Override
      public float floatValue() { return getValue().floatValue(); }

      @Override
      public float float32Value() { return floatValue(); }

      @Override
      public double doubleValue() { return getValue().doubleValue(); }

      @Override
      public byte[] toBytes() {
         // Four bytes, high byte first, with the top three always zero.
         byte[] bytes = { 0, 0, 0, (byte)value.intValue() };
         return bytes;
      }

      /**
       * Two lowercase hex digits, e.g. 10 gives "0a". Raw text still takes precedence.
       */
      @Override
      public String toString() {
         if (getRaw() != null || value == null) return super.toString();
         return padZero(Integer.toHexString(value.intValue()), 2);
      }

      //---------------------------------------------------------------------
      // Copiable

      @Override
      public Object clone() {
         return copy(new AdcUint8());
      }

      @Override
      public Object copy(Object recipient) {
         if (recipient instanceof AdcUint8) {
            ((AdcUint8)recipient).value = value;
         }
         return super.copy(recipient);
      }

      //---------------------------------------------------------------------
      // Comparable

      @Override
      public final boolean equals(Object obj) {
         if (obj instanceof AdcUint8) {
            if (((AdcUint8)obj).intValue()==this.intValue()) return true;
         }
         return false;
      }

      //---------------------------------------------------------------------

      @Override
      public void setValue(Object obj) {
         assert obj instanceof Integer : "value instanceof "+obj.getClass().getName()+", not Integer";
         setValue((Integer)obj);
      }

      /**
       * The decoded value is range checked, not masked.
       */
      @Override
      public void setValue(String str) { setValue(Integer.valueOf(decode(str, false).intValue())); }

}

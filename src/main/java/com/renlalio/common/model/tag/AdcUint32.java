package com.renlalio.common.model.tag;

public class AdcUint32 extends AdcInt implements AdcNumber
{
	private Long value;

    public AdcUint32() { }

    /**
     * The int is read as unsigned: -1 becomes 4294967295.
     */
    public AdcUint32(int value) { setValue(new Long(value & 0xffffffffL)); }

    public AdcUint32(float value) { setValue(new Long(new Float(value).longValue() & 0xffffffffL)); }

    public AdcUint32(long value) { setValue(new Long(value & 0xffffffffL)); }

    /**
     *  If the string parses ok, the value is masked to 32 bits, otherwise a
     *  NumberFormatException will be thrown.
     * @param value String of a number
     */
	public AdcUint32(String value) {
		this(ParseNumber(value).longValue());
	}

    @Override
    public Long getValue() { return value; }

    public void setValue(Long newVal) {
        if ((newVal.longValue()<0) || (newVal.longValue()>0xffffffffL)) {
            throw new IllegalArgumentException("value is out of range");
        }
        value = newVal;
    }

      @Override
      public AdcDataType getMinInst() {
         return new AdcUint32(0L);
      }

      @Override
      public AdcDataType getMaxInst() {
         return new AdcUint32(0xffffffffL);
      }

      // unsigned 32 bit range; the maximum is the int with all 32 bits set
      @Override
      public int getMin()    { return 0; }
      @Override
      public int getMax()    { return 0xffffffff; }

      /**
       * Get the number of bits required to hold this adcdatatype
       * @return number of bits
       */
      @Override
      public int getNumBits() { return 32; }

      @Override
      public boolean booleanValue() {
         return (getValue().longValue()==0? false: true);
      }

      @Override
      public boolean bitValue() { return booleanValue(); }

      @Override
      public short shortValue() { return (short) getValue().intValue(); }

      @Override
      public short int16Value() { return shortValue(); }

      @Override
      public int   uint16Value() { return getValue().intValue() & 0xffff; }

      /**
       * The 32 bits as an int, so values above 2147483647 read as negative.
       */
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
         // Four bytes, high byte first.
         int v = value.intValue();
         byte[] bytes = { (byte)(v>>24), (byte)(v>>16), (byte)(v>>8), (byte)v };
         return bytes;
      }

      //---------------------------------------------------------------------
      // Copiable

      @Override
      public Object clone() {
         return copy(new AdcUint32());
      }

      @Override
      public Object copy(Object recipient) {
         if (recipient instanceof AdcUint32) {
            ((AdcUint32)recipient).value = value;
         }
         return super.copy(recipient);
      }

      //---------------------------------------------------------------------
      // Comparable

      @Override
      public final boolean equals(Object obj) {
         if (obj instanceof AdcUint32) {
            if (((AdcUint32)obj).intValue()==this.intValue()) return true;
         }
         return false;
      }

      //---------------------------------------------------------------------

      @Override
      public void setValue(Object obj) {
         assert obj instanceof Long : "value instanceof "+obj.getClass().getName()+", not Long";
         setValue((Long)obj);
      }

      /**
       * The decoded value is range checked, not masked.
       */
      @Override
      public void setValue(String str) { setValue(Long.valueOf(ParseNumber(str).longValue())); }

}

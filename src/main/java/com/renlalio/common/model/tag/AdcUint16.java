/*
 * Holds a number between 0 and 65535 in an Integer and reports it through the numeric views of
 * AdcNumber. The int, long and float constructors keep only the low 16 bits, so they always land
 * in range. The Integer and String setters check the range instead of masking.
 */
package com.renlalio.common.model.tag;

public class AdcUint16 extends AdcInt implements AdcNumber
{
	/**
	 * Null until a constructor or setter stores a value; until then the number views throw
	 * NullPointerException.
	 */
	private Integer value;

    public AdcUint16() { }

    public AdcUint16(short value) { setValue(new Integer(value)); }

    /**
     * Masks to 16 bits, so -1 becomes 65535 and 70000 becomes 4464.
     */
    public AdcUint16(int value) { setValue(new Integer(value & 0xffff)); }

    /**
     * Truncates toward zero before masking, so 3.9f gives 3.
     */
    public AdcUint16(float value) { setValue(new Integer(new Float(value).intValue() & 0xffff)); }

    public AdcUint16(long value) { setValue(new Integer(new Long(value).intValue() & 0xffff)); }

    /**
     *  If the string parses ok, the value will be range checked otherwise a
     *  NumberFormatException will be thrown.
     * @param value String of a number
     */
	public AdcUint16(String value) {
		// The parsed number passes through the int constructor and is masked there.
		this(ParseNumber(value).intValue());
	}

    @Override
    public Integer getValue() { return value; }

    /**
     * The one check that keeps value within 0..65535; anything else throws
     * IllegalArgumentException.
     */
    public void setValue(Integer newVal) {
        if ((newVal.intValue()<0) || (newVal.intValue()>65535)) {
            throw new IllegalArgumentException("value is out of range");
        }
        value = newVal;
    }

   
      @Override
      public AdcDataType getMinInst() { 
         return new AdcUint16(0);
      }

      @Override
      public AdcDataType getMaxInst() { 
         return new AdcUint16(65535);
      }

      // unsigned 16 bit range
      @Override
      public int getMin()    { return 0; }
      @Override
      public int getMax()    { return 65535; }


      /**
       * Get the number of bits required to hold this adcdatatype
       * @return number of bits
       */
      @Override
      public int getNumBits() { return 16; }   

      @Override
      public boolean booleanValue() {
         return (getValue().intValue()==0? false: true);
      }

      @Override
      public boolean bitValue() { return booleanValue(); }

      /**
       * Reinterprets the value as signed: 65535 gives -1 and 40000 gives -25536.
       */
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

      /**
       * Four bytes, the top two always zero, then the value high byte first; 0x1234 gives {0, 0,
       * 0x12, 0x34}.
       */
      @Override
      public byte[] toBytes() {
         byte[] bytes = { 0, 0, (byte)(value.intValue()>>8), (byte)value.intValue() };
         return bytes;
      }

      //---------------------------------------------------------------------
      // Copiable

      @Override
      public Object clone() {
         return copy(new AdcUint16());
      }

      /**
       * Integer is immutable, so sharing the reference is enough; super.copy then handles the
       * inherited state.
       */
      @Override
      public Object copy(Object recipient) {
         if (recipient instanceof AdcUint16) {
            ((AdcUint16)recipient).value = value;
         }
         return super.copy(recipient);
      }

      //---------------------------------------------------------------------
      // Comparable
      
      @Override
      public final boolean equals(Object obj) {
         // Compares the signed 16-bit views, which map 0..65535 one to one, so this matches
         // comparing the stored values.
         if (obj instanceof AdcUint16) {
            if (((AdcUint16)obj).int16Value()==this.int16Value()) return true;
         }
         return false;
      }

      //---------------------------------------------------------------------

      @Override
      public void setValue(Object obj) {
         // The assert runs only with assertions enabled; otherwise a non-Integer fails at the cast
         // with ClassCastException.
         assert obj instanceof Integer : "value instanceof "+obj.getClass().getName()+", not Integer";
         setValue((Integer)obj);
      }

      /**
       * The decoded number is range-checked, not masked, so 70000 throws here even though the int
       * constructor accepts it.
       */
      @Override
      public void setValue(String str) { setValue(Integer.valueOf(decode(str, false).intValue())); }


}

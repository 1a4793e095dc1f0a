/*
 * Signed 16-bit integer tag value held as a Short, starting at 0. Numeric constructors narrow by
 * casting and so wrap, while text goes through decode and a range check that throws instead. The
 * min and max instances feed the width cache in AdcInt.
 */
package com.renlalio.common.model.tag;

public class AdcInt16 extends AdcInt implements AdcNumber {

	private Short value;
	
	public AdcInt16() {
		super();
		value = Short.valueOf((short)0);
	}

	public AdcInt16(byte value) {
		super();
		setValue(new Short((short)value));
	}
	
	public AdcInt16(short value) {
		super();
		setValue(new Short(value));
	}
	
	/**
	 * Casts without a range check: 70000 becomes 4464.
	 */
	public AdcInt16(int value) {
		super();
		setValue(new Short((short)value));
	}
	
	/**
	 * Float.shortValue truncates toward zero, so 1.9f becomes 1.
	 */
	public AdcInt16(float value) {
		super();
		setValue(new Short(new Float(value).shortValue()));
	}
	
	public AdcInt16(String strValue) {
		super();
		setValue(strValue);
	}

	public Short getValue() {
		return this.value;
	}
	
	/**
	 * Any Short is within range, so this only stores it; a null fails when it is unboxed.
	 */
	public void setValue(Short value) {
		if (value.shortValue() >= Short.MIN_VALUE &&
			value.shortValue() <= Short.MAX_VALUE) {
			this.value = value;
		} else {
			throw new IllegalArgumentException("value is out of range");
		}
	}

	/**
	 * Rejects instead of wrapping: 40000 throws IllegalArgumentException.
	 */
	public void setValue(Integer value) {
		if (value.intValue() >= Short.MIN_VALUE &&
			value.intValue() <= Short.MAX_VALUE) {
			this.value = new Short((short)value.intValue());
		} else {
			throw new IllegalArgumentException("value is out of range");
		}
	}

	/**
	 * Accepts decimal or 0x hex through decode; "0xFFFF" is 65535 and is therefore rejected.
	 */
	public void setValue(String strValue) {
		setValue(Integer.valueOf(decode (strValue, false).intValue ()));
	}

	// AdcDataType methods
	
	public void setValue(Object value) {
		// The assert runs only with assertions enabled; otherwise a non-Short fails at the cast.
		assert value instanceof Short : "value instanceof " + value.getClass().getName() + ", not Short";
		setValue((Short)value);
	}

	public AdcDataType getMinInst() {
		return new AdcInt16(Short.MIN_VALUE);
	}
	
	public AdcDataType getMaxInst() {
		return new AdcInt16(Short.MAX_VALUE);
	}
	
	// Common methods
	
	public boolean booleanValue() {
		if (getValue().intValue() == 0)
			return false;
		else
			return true;
	}

    public boolean bitValue() { return booleanValue(); }   
	
	public short shortValue() {
		return (short)getValue().intValue();
	}
	
    public short int16Value() { return shortValue(); }     
    
    public int uint16Value() {
		return intValue();
	}
		
	public int intValue() {
		return getValue().intValue();
	}

    public int int32Value() { return intValue(); }     
    
	public float floatValue() {
		return getValue().floatValue();
	}
	
    public float float32Value() { return floatValue(); }

	public double doubleValue() {
		return getValue().doubleValue();
	}

	public int getNumBits() { return 16; }
		
	/**
	 * Four big-endian bytes of the sign-extended value: -2 gives FF FF FF FE.
	 */
	public byte[] toBytes() {
		int intBits = value.intValue();
		return new byte[] {
			(byte)(intBits >> 24), (byte)(intBits >> 16), (byte)(intBits >> 8), (byte)intBits
		};
	}
	
	public Object clone() { return copy(new AdcInt16()); }

	/**
	 * Shares the Short reference, which is immutable, before the superclass copies its own state.
	 */
	public Object copy(Object targetBase) {
		if (targetBase instanceof AdcInt16) {
			AdcInt16 targetVal = (AdcInt16)targetBase;
			targetVal.value = this.value;
		}
		return super.copy(targetBase);
	}
	
	public boolean equals(Object obj) {
		if (obj instanceof AdcInt16) {
			AdcInt16 comparisonObj = (AdcInt16)obj;
			return (comparisonObj.int16Value() == this.int16Value());
		}
		else
			return false;
	}

	public int getMin() {
		return Short.MIN_VALUE;
	}
	
	public int getMax() {
		return Short.MAX_VALUE;
	}
}

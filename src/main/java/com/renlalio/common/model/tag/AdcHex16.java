/*
 * A 16-bit unsigned value shown in hex. intValue keeps only the low 16 bits, so -1 becomes 65535,
 * and toHexString then gives "0xffff", in lowercase and without padding.
 */
package com.renlalio.common.model.tag;

public class AdcHex16 extends AdcUint16 {

	public AdcHex16() {
		super();
	}

	public AdcHex16(int value) {
		super(value);
	}

	public AdcHex16(float value) {
		super(value);
	}
	
	public AdcHex16(long value) {
		super(value);
	}

	public AdcHex16(String strValue) {
		super(ParseNumber(strValue, 16).intValue());
	}

	public int intValue() {
		return getValue().intValue() & 0xFFFF;
	}

	public String toHexString() {
		return "0x" + Integer.toHexString(intValue());
	}

	public Object clone() { return copy(new AdcHex16()); }
	
	public Object copy(Object targetBase) {
		return super.copy(targetBase);
	}
}

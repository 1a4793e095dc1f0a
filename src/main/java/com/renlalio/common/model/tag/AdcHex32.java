/*
 * A 32-bit unsigned value shown in hex. toHexString reads the int as unsigned through
 * Integer.toHexString, in lowercase with no leading zeros, so 255 gives "0xff" and an int of -1
 * gives "0xffffffff".
 */
package com.renlalio.common.model.tag;

public class AdcHex32 extends AdcUint32 {
	
	public AdcHex32() {
		super();
	}
	
	public AdcHex32(int value) {
		super(value);
	}
	
	public AdcHex32(float value) {
		super(value);
	}
	
	public AdcHex32(long value) {
		super(value);
	}
	
	public AdcHex32(String strValue) {
		super(ParseNumber(strValue, 16).longValue());
	}
	
	public String toHexString() {
		return "0x" + Integer.toHexString(intValue());
	}
	
	public Object clone() { return copy(new AdcHex32()); }

	public Object copy(Object targetBase) {
		return super.copy(targetBase);
	}
}

/*
 * Holds one floating-point tag value, stored as either a Float or a Double, together with a
 * display resolution of 16, 24 or 32. Constructors and setters decide the stored kind, which
 * toString follows, while most numeric accessors read through getValue and so narrow to float
 * first. toFormattedString renders through a per-instance Formatter that writes into a
 * StringBuffer, then strips trailing zeros and clears the buffer. Both transient fields are
 * recreated on demand, for instance after deserialization.
 */
package com.renlalio.common.model.tag;

import java.util.Formatter;

public class AdcFloat32 extends AdcDataType implements AdcNumber {
	/**
	 * Either a Float or a Double, depending on which setter ran last; while it is null, getValue
	 * returns null and toString returns an empty string.
	 */
	private Number value;
	private int displayResolution;
	private transient StringBuffer buffer;
	private transient Formatter formatter;

	public AdcFloat32() {
		displayResolution = 32;
		buffer = new StringBuffer();
		formatter = new Formatter(buffer);
	}
	
	/**
	 * The int is read as an IEEE 754 single-precision bit pattern, not as a number: 0x3F800000
	 * yields 1.0f.
	 */
	public AdcFloat32(int value) {
		this();
		setValue(new Float(Float.intBitsToFloat(value)));
	}
	
	/**
	 * The long is read as a double-precision bit pattern, so the stored kind is Double.
	 */
	public AdcFloat32(long value) {
		this();
		setValue(new Double(Double.longBitsToDouble(value)));
	}

	public AdcFloat32(float value) {
		this();
		setValue(new Float(value));
	}
	
	public AdcFloat32(double value) {
		this();
		setValue(new Double(value));
	}
	
	/**
	 * An Integer result from ParseNumber is stored as a Double of that whole number. Any other
	 * result is dropped and the text is parsed again by new Double, which throws
	 * NumberFormatException on text it cannot read.
	 */
	public AdcFloat32(String strValue) {
		this();
		Number value;
		if ((value = ParseNumber(strValue)) instanceof Integer) {
			setValue(new Double(value.intValue()));
		} else {
			setValue(new Double(strValue));
		}
	}

	/**
	 * Keeps 16 and 24; every other input, including 0 or a negative, becomes 32.
	 */
	private static int validResolution(int resolution) {
		if (resolution == 16) {
			return 16;
		} else if (resolution == 24) {
			return 24;
		} else {
			return 32;
		}
	}

	public AdcFloat32(int value, int resolution) {
		this(value);
		displayResolution = validResolution(resolution);
	}

	public AdcFloat32(long value, int resolution) {
		this(value);
		displayResolution = validResolution(resolution);
	}

	public AdcFloat32(float value, int resolution) {
		this(value);
		displayResolution = validResolution(resolution);
	}

	public AdcFloat32(double value, int resolution) {
		this(value);
		displayResolution = validResolution(resolution);
	}

	public AdcFloat32(String strValue, int resolution) {
		this(strValue);
		displayResolution = validResolution(resolution);
	}

	public Float getValue() {
		if (value != null) {
			return new Float(value.floatValue());
		} else {
			return null;
		}
	}
	
	public Double getDoubleValue() {
		return new Double(value.doubleValue());
	}
	
	public Number getNumber() {
		return value;
	}
	
	public int getDisplayResolution() { return displayResolution; }

	public boolean is32BitDisplayResolution() { if (displayResolution == 32) return true; else return false; }
	
	public boolean is16BitDisplayResolution() { if (displayResolution == 16) return true; else return false; }

	public boolean is24BitDisplayResolution() { if (displayResolution == 24) return true; else return false; }

	public void setValue(Float value) {
		this.value = value;
	}

	public void setValue(Double value) {
		this.value = value;
	}

	/**
	 * Unlike the resolution constructors, this stores the number as given, without mapping it
	 * through validResolution.
	 */
	public void setDisplayResolution(int resolution) {
		displayResolution = resolution;
	}
	
	public int intBits() {
		return Float.floatToIntBits(value.floatValue());
	}
	
	/**
	 * Truncates toward zero through the float's int value, so 0.7 gives false and -1.2 gives true.
	 */
	public boolean booleanValue() {
		if (getValue().intValue() == 0)
			return false;
		else
			return true;
	}

	public boolean bitValue() { return booleanValue(); }

	public short shortValue() {
		// Casts the truncated int to short, which wraps: 40000.0 becomes -25536.
		return (short)getValue().intValue();
	}
	
	public short int16Value() { return shortValue();	}

	public int uint16Value() {
		return intValue();
	}
	
	public int intValue() {
		return getValue().intValue();
	}

	public int int32Value() { return intValue(); }
	
	public float floatValue() {
		return value.floatValue();
	}

	public float float32Value() { return floatValue(); }
	
	public double doubleValue() {
		return value.doubleValue();
	}
	
	public int getNumBits() { return 32; }
	
	/**
	 * Big-endian bytes of the single-precision bit pattern; a stored Double is narrowed first, so
	 * 1.0 gives 3F 80 00 00.
	 */
	public byte[] toBytes() {
		int intBits = Float.floatToIntBits(value.floatValue());
		return new byte[] {
			(byte)(intBits >> 24), (byte)(intBits >> 16), (byte)(intBits >> 8), (byte)intBits
		};
	}
	
	public Object clone() { return copy(new AdcFloat32()); }
	
	/**
	 * Copies the value reference and resolution only when the target is an AdcFloat32, then lets
	 * the superclass copy its own state into the same target.
	 */
	public Object copy(Object targetBase) {
		if (targetBase instanceof AdcFloat32) {
			AdcFloat32 targetVal = (AdcFloat32)targetBase;
			targetVal.value = this.value;
			targetVal.displayResolution = this.displayResolution;
		}
		return super.copy(targetBase);
	}
	  
	public final String toString() {
		StringBuffer result = new StringBuffer();
		
		if (value instanceof Float)
			result.append(Float.toString(floatValue()));
		else if (value instanceof Double)
			result.append(Double.toString(doubleValue()));

		return result.toString();
	}
	
	public final boolean equals(Object obj) {
		if (obj instanceof AdcFloat32) {
			AdcFloat32 comparisonObj = (AdcFloat32)obj;
			// Compares after narrowing both sides to float, so a Double 0.1 equals a Float 0.1f,
			// while NaN never equals itself.
			return (comparisonObj.float32Value() == this.float32Value());
		}
		else
			return false;
	}

	// AdcDataType methods

	public void setValue(Object value) {
		// The assert runs only with assertions enabled; otherwise a non-Number fails at the cast
		// with ClassCastException.
		assert value instanceof Number : "value instanceof " + value.getClass().getName() + ", not Number";
		this.value = (Number)value;
	}

	public void setValue(String newValue) {
		// if it's empty, then give it the default value of 0
		if (newValue == null || newValue.length() == 0) {
			newValue = "0";
		}
		
		// Always stores a Float, so afterwards toString prints the value through Float.toString.
		value = new Float(newValue);
	}
	
	/**
	 * Strips trailing '0' characters before any exponent while a '.' is present, stopping at the digit right after the
	 * point. "1.50000" gives "1.5" and "2.00000" gives "2.0".
	 */
	private static String trimTrailingZeros(StringBuffer val) {
		String s = val.toString();
		int ie = s.indexOf('e');
		// The exponent is split off and attached again, so zeros are trimmed from the mantissa
		// only: 1.00000e+10 becomes 1.0e+10.
		String exp = ie >= 0 ? s.substring(ie) : "";
		if (ie >= 0) s = s.substring(0, ie);
		int ix = s.indexOf('.');
		while (ix >= 0) {
			int ix0 = s.lastIndexOf('0', s.length());
			if (ix0 < 0 ||  ix0 == ix+1 || ix0 != s.length()-1) break;
			s = s.substring(0,ix0);
		}
		return s + exp;
	}
	
	private StringBuffer getBuffer() {
		if (buffer == null) {
			buffer = new StringBuffer();
		}
		return buffer;
	}
	
	/**
	 * Synchronized because every call on the instance shares one buffer and one formatter. %8g
	 * gives six significant digits padded to width 8, so 1.5 renders as " 1.50000" and is returned
	 * as " 1.5", keeping the leading space.
	 */
	public synchronized String toFormattedString() { 
		Formatter formatter = null;
		
		if (this.formatter == null) {
			this.formatter = new Formatter(getBuffer());
		}
		this.formatter.format("%8g", getValue()); 
		String s = trimTrailingZeros(getBuffer());
		// The Formatter appends to the buffer, so without this reset the next call would return
		// this result followed by the new one.
		getBuffer().setLength(0);
		
		return s;
	}
}

/*
 * Base for integer tag types, supplying four display formats driven by the subclass's getNumBits
 * and intValue. toFormattedString masks the value to the type's width for hex and binary.
 * maxFormattedStringWidth measures the subclass's minimum and maximum instances once per object
 * and caches the width for each format. decode parses user text as decimal or 0x-prefixed hex,
 * without reading leading zeros as octal.
 */
package com.renlalio.common.model.tag;

import java.util.HashMap;

import unnamed.LabelHolder;

public abstract class AdcInt extends AdcDataType implements AdcNumber {
	private static final AdcDataType.DisplayFormat[] displayFormats = {
		AdcDataType.DisplayFormat.Decimal,
		AdcDataType.DisplayFormat.Hex,
		AdcDataType.DisplayFormat.Binary,
		AdcDataType.DisplayFormat.SignMag,
	};
	
	public AdcDataType.DisplayFormat[] getAvailableDisplayFormats() {
		return displayFormats;
	}
	
	public String toFormattedString(AdcDataType.DisplayFormat format) {
		if (format == null) {
			return toFormattedString(AdcDataType.DisplayFormat.Decimal);
		}
		
		// Low getNumBits one-bits: 0xFFFF for 16 bits, and all 32 bits for 32.
		int mask = 0xFFFFFFFF >>> (32 - getNumBits());
		int decodedValue;
		String s;
		
		switch (format) {
		case Hex:
			// For 16 bits, -1 masks to 0xFFFF and prints as 0xFFFF; padZero is given
			// getNumBits()/4, which is four hex digits here.
			decodedValue = intValue() & mask;
			s = Integer.toHexString(decodedValue).toUpperCase();
			s = padZero(s, getNumBits() / 4);
			return "0x" + s;
			
		case Decimal:
			return String.valueOf(intValue());
			
		case Binary:
			decodedValue = intValue() & mask;
			s = Integer.toBinaryString(decodedValue);
			
			return padZero(s, getNumBits());
			
		case SignMag:
			decodedValue = intValue();
			s = "";

			// Tests the top bit of the type's width, then prints the remaining low bits as the
			// magnitude: with 16 bits, -1 gives "-32767" and -32768 gives "-0".
			if ((decodedValue & (1 << (getNumBits() - 1))) != 0) {
				s = "-";
			}
			s += decodedValue & (mask >>> 1);
			return s;
		}
		
		// formats without their own case fall back to decimal
		return toFormattedString(AdcDataType.DisplayFormat.Decimal);
	}
	
	public AdcInt() {
		setDefaultFormat(AdcDataType.DisplayFormat.Decimal);
	}

	public AdcInt(LabelHolder labelList) {
		super(labelList);
		setDefaultFormat(AdcDataType.DisplayFormat.Decimal);
	}

	public abstract int getMin();
	
	public abstract int getMax();
	
	public abstract AdcDataType getMinInst();
	
	public abstract AdcDataType getMaxInst();
	
	private transient HashMap maxWidthCache = null;
	
	public int maxFormattedStringWidth() {
		AdcDataType.DisplayFormat fmt = getDefaultFormat();
		
		if (fmt == null)
			fmt =  AdcDataType.DisplayFormat.Decimal;

		// All four widths are built together on first use, so a later change of default format is
		// served from the same cache. For AdcInt16 the decimal width is 6, from "-32768".
		if (maxWidthCache == null) {
			maxWidthCache = new HashMap();
			AdcDataType min = getMinInst();
			AdcDataType max = getMaxInst();
			
			maxWidthCache.put(AdcDataType.DisplayFormat.Decimal, Math.max(
					min.toFormattedString(AdcDataType.DisplayFormat.Decimal).length(),
					max.toFormattedString(AdcDataType.DisplayFormat.Decimal).length()));
			maxWidthCache.put(AdcDataType.DisplayFormat.Hex, Math.max(
					min.toFormattedString(AdcDataType.DisplayFormat.Hex).length(),
					max.toFormattedString(AdcDataType.DisplayFormat.Hex).length()));
			maxWidthCache.put(AdcDataType.DisplayFormat.Binary, Math.max(
					min.toFormattedString(AdcDataType.DisplayFormat.Binary).length(),
					max.toFormattedString(AdcDataType.DisplayFormat.Binary).length()));
			maxWidthCache.put(AdcDataType.DisplayFormat.SignMag, Math.max(
					min.toFormattedString(AdcDataType.DisplayFormat.SignMag).length(),
					max.toFormattedString(AdcDataType.DisplayFormat.SignMag).length()));
		}

		// Only the four formats are stored, keyed by the format value itself.
		return ((Integer)maxWidthCache.get(fmt)).intValue();
	}
	
    /**
     * Parses an integer with Integer.decode after stripping leading zeros in front
     * of a nonzero digit, so that such numbers are read as decimal rather than octal.
     * When alwaysHex is set, the input must start with the prefix "0x" or "0X".
     *
     * @param s String to parse
     * @param alwaysHex Allow only hex numbers
     * @return the parsed integer
     * @see java.lang.Integer#decode(java.lang.String)
     */
    public static Integer decode (final String s, final boolean alwaysHex) throws NumberFormatException {
    	String trimmed = s.trim ();
    	
    	if (alwaysHex && !trimmed.matches("^-?0[xX].*"))
    		throw new NumberFormatException ("Hexadecimal numbers only");
    	
    	// "007" becomes "7" and "-010" becomes "-10". "0x1F" is left alone because an x follows
    	// the zero, and "00" also stays as it is and decodes to 0.
    	String s2 = trimmed.replaceFirst ("^(-?)0+([1-9])", "$1$2");
    	
    	return Integer.decode (s2);
    }
}

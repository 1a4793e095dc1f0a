/*
 * Holds a 32-bit BCD tag value as a plain Integer limited to 0..99999999. Every setter goes
 * through checkRange, which throws NumberFormatException outside those bounds. The type offers no
 * display formats and ignores any format passed to it. Its numeric conversions read the stored
 * Integer, which stays null after the no-argument constructor until a value is set.
 */
package com.renlalio.common.model.tag;

/**
* 32-bit BCD value, range 0 to 99999999
*/
public class AdcBcd32 extends AdcInt implements AdcNumber {

    /**default formats -- by design, none*/
    private static final AdcDataType.DisplayFormat[] emptyFormats3 = new AdcDataType.DisplayFormat[] {};

    /**
     * Stored as an ordinary binary integer, not as packed BCD digits.
     */
    private Integer value;

    /* (non-Javadoc)
     * @see com.renlalio.common.model.tag.AdcDataType#getAvailableDisplayFormats()
     */
    public AdcDataType.DisplayFormat[] getAvailableDisplayFormats() {
        return emptyFormats3;
    }

    public AdcBcd32() {}

    /**call setValue*/
    public AdcBcd32(int i) {
        // setValue already range-checks; validate repeats the check on the stored value.
        setValue(new Integer(i));
        validate();
    }

    /**call setValue*/
    public AdcBcd32(String str) throws NumberFormatException{
        // Integer.decode also accepts hex and octal forms: "0x10" becomes 16, and "010" becomes 8
        // because of the leading zero.
        setValue(Integer.decode(str));
        validate();
    }

    /**
     * @param i
     * @return value
     */
    private static Integer checkRange(Integer i) {
        //check range
        if (i.intValue() < 0 || 99999999 < i.intValue()) {
            // Both bounds are inclusive, so 0 and 99999999 pass while -1 and 100000000 throw.
            throw new NumberFormatException("value (" + i + ") out of range");
        }
        return i;
    }

    /**range checks on ctor parameters*/
    private void validate() {
        //check range
        checkRange(getValue());
    }

    /**
     * Each call creates a new instance at the range bound.
     */
    public AdcDataType getMinInst() { return new AdcBcd32(0); }
    public AdcDataType getMaxInst() { return new AdcBcd32(99999999); }

    /* (non-Javadoc)
     * @see com.renlalio.common.model.tag.AdcDataType#setDefaultFormat(com.renlalio.common.model.tag.AdcDataType.DisplayFormat)
     */
    public void setDefaultFormat(AdcDataType.DisplayFormat df) {
        // Whatever format the caller passes is dropped, and null is always stored.
        super.setDefaultFormat(null);   //no choice of format
    }

    /* (non-Javadoc)
     * @see com.renlalio.common.model.tag.AdcDataType#maxFormattedStringWidth()
     */
    public int maxFormattedStringWidth() {
        return 20;
    }

// -- Data --

    public Integer getValue() {
        return value;
    }

    public void setValue(Integer i) {
		//check range
        checkRange(i);
        value = i;
    }

    /* (non-Javadoc)
     * @see com.renlalio.common.model.tag.AdcDataType#setValue(java.lang.Object)
     */
    public void setValue( Object o ) {
        // With assertions disabled, a non-Integer argument fails at the cast with
        // ClassCastException instead.
        assert(o instanceof Integer) : "value instanceof " + o.getClass().getName() + ", not Integer";
        setValue( (Integer) o );
    }

    /* (non-Javadoc)
     * @see com.renlalio.common.model.tag.AdcDataType#setValue(java.lang.String)
     */
    public void setValue( String str ) {
        // The inherited decode parses the text, and setValue(Integer) then range-checks the
        // result.
        setValue( Integer.valueOf(decode( str, false ).intValue()) );
    }

	/* (non-Javadoc)
	 * @see java.lang.Object#clone()
	 */
	public Object clone() {
		return copy(new AdcBcd32());
	}

    public Object copy(Object obj) {
        if (obj instanceof AdcBcd32) {
            AdcBcd32 c = (AdcBcd32)obj;
            // Integer is immutable, so the copy and the original can share the object.
            c.value = value;
        }
        return super.copy(obj);
    }

	/**
	 * Compare data values
	 * @see java.lang.Object#equals(Object)
	 */
    public final boolean equals(Object obj) {
        // Only another AdcBcd32 with an equal value matches.
        return (obj instanceof AdcBcd32 && ((AdcBcd32)obj).getValue().equals(getValue()));
    }

    public int getMin() {
        return 0;
    }

    public int getMax() {
        return 99999999;
    }

    /* (non-Javadoc)
     * @see com.renlalio.common.model.tag.AdcDataType#getNumBits()
     */
    public int getNumBits() {
        return 32;   //in expanded or integer format
    }

//interfaces
    
	public boolean booleanValue() {
		return (getValue().intValue() == 0) ? false : true;
	}
	
	public boolean bitValue() { return booleanValue(); }

	public short shortValue() {
		// The cast keeps only the low 16 bits, so 70000 becomes 4464 (70000 - 65536).
		return (short)getValue().intValue();
	}
    
	public int intValue() {
		return getValue().intValue();
	}

	public short int16Value() {
	   	return shortValue();
	}

	/**
	 * Returns the full int, which can exceed 65535 for this type.
	 */
	public int uint16Value() {
	   	return intValue();
	}

	public int int32Value() {
	   	return intValue();
	}

	public float floatValue() {
		return getValue().floatValue();
	}

	public float float32Value() {
	   	return floatValue();
	}

	public double doubleValue() {
		return getValue().doubleValue();
	}

	public byte[] toBytes() {
        // Four big-endian bytes. For example, 99999999 (0x05F5E0FF) becomes {0x05, 0xF5, 0xE0,
        // 0xFF}.
        int i = value.intValue();

		return new byte[] {
			(byte)(i>>24),
			(byte)(i>>16),
			(byte)(i>>8),
			(byte)(i)
		};
	}

}

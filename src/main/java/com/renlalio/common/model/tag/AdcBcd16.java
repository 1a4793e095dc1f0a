/*
 * Holds a 16-bit BCD tag value as a plain Integer limited to 0..9999. Every setter goes through
 * checkRange, which throws NumberFormatException outside those bounds. The type offers no display
 * formats and ignores any format passed to it. Its numeric conversions all read the stored
 * Integer, which stays null after the no-argument constructor until a value is set.
 */
package com.renlalio.common.model.tag;

/**
* 16-bit BCD value, range 0 to 9999
*/
public class AdcBcd16 extends AdcInt implements AdcNumber {

    /**default formats -- by design, none*/
    private static final AdcDataType.DisplayFormat[] emptyFormats2 = new AdcDataType.DisplayFormat[] {};

    /**
     * Stored as an ordinary binary integer, not as packed BCD digits.
     */
    private Integer value;

    /* (non-Javadoc)
     * @see com.renlalio.common.model.tag.AdcDataType#getAvailableDisplayFormats()
     */
    public AdcDataType.DisplayFormat[] getAvailableDisplayFormats() {
        return emptyFormats2;
    }

    public AdcBcd16() {}

    /**call setValue*/
    public AdcBcd16(int i) {
        // setValue already range-checks; validate repeats the check on the stored value.
        setValue(new Integer(i));
        validate();
    }

    /**call setValue*/
    public AdcBcd16(String str) throws NumberFormatException{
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
        if (i.intValue() < 0 || 9999 < i.intValue()) {
            // Both bounds are inclusive, so 0 and 9999 pass while -1 and 10000 throw.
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
    public AdcDataType getMinInst() { return new AdcBcd16(0); }
    public AdcDataType getMaxInst() { return new AdcBcd16(9999); }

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
		return copy(new AdcBcd16());
	}

    public Object copy(Object obj) {
        if (obj instanceof AdcBcd16) {
            AdcBcd16 c = (AdcBcd16)obj;
            // Integer is immutable, so the copy and the original can share the object without one
            // changing the other.
            c.value = value;
        }
        return super.copy(obj);
    }

	/**
	 * Compare data values
	 * @see java.lang.Object#equals(Object)
	 */
    public final boolean equals(Object obj) {
        // Only another AdcBcd16 with an equal value matches.
        return (obj instanceof AdcBcd16 && ((AdcBcd16)obj).getValue().equals(getValue()));
    }

    public int getMin() {
        return 0;
    }

    public int getMax() {
        return 9999;
    }

    /* (non-Javadoc)
     * @see com.renlalio.common.model.tag.AdcDataType#getNumBits()
     */
    public int getNumBits() {
        return 16;   //in expanded or integer format
    }

//interfaces
    
	public boolean booleanValue() {
        return (getValue().intValue() == 0) ? false : true;
    }
	
	public boolean bitValue() { return booleanValue(); }

	public short shortValue() {
		// Every value up to 9999 fits in a short, so the cast loses nothing.
		return (short)getValue().intValue();
	}
    
	public int intValue() {
		return getValue().intValue();
	}

	public short int16Value() {
	   	return shortValue();
	}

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
        // Always four big-endian bytes even though getNumBits reports 16. For example, 9999
        // (0x270F) becomes {0x00, 0x00, 0x27, 0x0F}.
        int i = value.intValue();

		return new byte[] {
			(byte)(i>>24),
			(byte)(i>>16),
			(byte)(i>>8),
			(byte)(i)
		};
	}

}

/*
 * Wraps a Boolean as an ADC data type. Its constructors accept a boolean, an int (only the lowest
 * bit counts) or a string (numeric if possible, else Boolean parsing). Every numeric view maps
 * true to 1 and false to 0. toString prints a capitalised word, while the formatted string is a
 * single digit.
 */
package com.renlalio.common.model.tag;

/**
* Boxed java boolean, ADC basic type
*/
public class AdcBoolean extends AdcDataType implements AdcNumber {

    /**
     * Null until a value is set; the conversions and toString dereference it.
     */
    private Boolean value;

    public AdcBoolean() {}

    /**call setValue*/
    public AdcBoolean(boolean v) {
        setValue(new Boolean(v));
    }

    /**call setValue*/
    public AdcBoolean(int v) {
        // Only the lowest bit counts, so 2 gives false and 3 gives true.
        if ((v & 0x1) != 0) {
            setValue(new Boolean(true));
        }
        else {
            setValue(new Boolean(false));
        }
    }

    /**call setValue*/
    public AdcBoolean(String s) {
        try {
            // A numeric string is true when nonzero, so "5" is true and "0" is false. Text that is
            // not a number falls to Boolean parsing, where only "true" in any case gives true.
            int i = ParseNumber(s).intValue();
            setValue((i!=0)?new Boolean(true):new Boolean(false));
        }
        catch (NumberFormatException nfe) {
            setValue(new Boolean(s));  //this is how boolean does it
        }
    }

// -- Data --

    public Boolean getValue() {
        return value;
    }

    public void setValue(Boolean b) {
        value = b;
    }

    public boolean booleanValue() {
        return getValue().booleanValue();
    }

    public boolean bitValue() { return booleanValue(); }

    public short shortValue() {
        return booleanValue()?(short)1:(short)0;
    }

	public short int16Value() {
	   	return shortValue();
	}

	public int uint16Value() {
	   	return intValue();
	}

    public int intValue() {
        return booleanValue()?1:0;
    }

	public int int32Value() {
	   	return intValue();
	}

	public float floatValue() {
		return booleanValue()?1f:0f;
	}

	public float float32Value() {
	   	return floatValue();
	}

	public double doubleValue() {
		return (double)intValue();
	}

    public byte[] toBytes() {
        byte[] b = new byte[1];
        // A single byte holding 1 or 0, matching dataSize.
        b[0] = (byte)(value.booleanValue() ? 1 : 0);
        return b;
    }

    /* (non-Javadoc)
     * @see com.renlalio.common.model.tag.AdcDataType#dataSize()
     */
    public int dataSize() {
        return 1;
    }

	/* (non-Javadoc)
	 * @see java.lang.Object#clone()
	 */
	public Object clone() {
		return copy(new AdcBoolean());
	}

    public Object copy(Object obj) {
        if (obj instanceof AdcBoolean) {
            AdcBoolean c = (AdcBoolean)obj;
            // Boolean is immutable, so the copy and the original can share the object.
            c.value = value;
        }
        return super.copy(obj);
    }

	/**
	 * Prints the words "True" and "False"
	 * @see java.lang.Object#toString()
	 */
    public String toString() {
        String s = value.toString();
        // Capitalises the first letter, turning "true" into "True".
        return s.substring(0,1).toUpperCase()+s.substring(1);
    }

    /* (non-Javadoc)
     * @see com.renlalio.common.model.tag.AdcDataType#maxFormattedStringWidth()
     */
    public int maxFormattedStringWidth() {
        return 1;
    }

    /* (non-Javadoc)
     * @see com.renlalio.common.model.tag.AdcDataType#toFormattedString()
     */
    public String toFormattedString() {
        // Yields "1" or "0", one character, which matches maxFormattedStringWidth.
        return String.valueOf(intValue());
    }

	/**
	 * Compare data values
	 * @see java.lang.Object#equals(Object)
	 */
    public boolean equals(Object obj) {
        // Any AdcBoolean subclass, including AdcBit, equals an AdcBoolean holding the same truth
        // value.
        return (obj instanceof AdcBoolean && ((AdcBoolean)obj).booleanValue() == booleanValue());
    }

    /* (non-Javadoc)
     * @see com.renlalio.common.model.tag.AdcDataType#setValue(java.lang.Object)
     */
    public void setValue( Object o ) {
        assert(o instanceof Boolean) : "value instanceof " + o.getClass().getName() + ", not Boolean";
        // Assigns directly, with no range check or conversion.
        value = (Boolean)o;
    }

    /* (non-Javadoc)
     * @see com.renlalio.common.model.tag.AdcDataType#getNumBits()
     */
    public int getNumBits() {
        return 1;   //in expanded or integer format
    }

}

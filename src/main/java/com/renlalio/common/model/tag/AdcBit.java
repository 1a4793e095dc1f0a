package com.renlalio.common.model.tag;

/**
* Boxed java boolean, ADC basic type synonomous with a two-state bit value
*/
public class AdcBit extends AdcBoolean {

    public AdcBit() {}

    /**call setValue*/
    public AdcBit(boolean v) {
        super(v);
    }

    /**call setValue*/
    public AdcBit(int v) {
        super(v);
    }

	/* (non-Javadoc)
	 * @see java.lang.Object#clone()
	 */
	public Object clone() {
		return copy(new AdcBit());
	}

    public Object copy(Object obj) {
        return super.copy(obj);
    }

    public String toString() {
        StringBuffer sb = new StringBuffer();
        // Prints 1 or 0 instead of the inherited "True"/"False".
        sb.append(shortValue());
        return sb.toString();
    }

}

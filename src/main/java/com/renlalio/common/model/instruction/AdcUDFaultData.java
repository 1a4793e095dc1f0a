package com.renlalio.common.model.instruction;

import unnamed.Copyable;

/**
 * Represents an EN_AI/EN_AO module's UD fault condition.
 */
public class AdcUDFaultData implements Copyable  {

	/**
	 * Tag, condition and value of one fault rule. The setters store values with no checks.
	 */
	private AdcDataOperand tag         = null;
	private int             condition   = 0;
	private String          value       = null;

	public AdcUDFaultData() {
	}
	
    /**
     * Gets the EN_AI/EN_AO's UD Tag Name.
     *
     * @return The UD Tag Name of the EN_AI/EN_AO UD fault.
     */
    public AdcDataOperand getTag() {
        return tag;
    }

    /**
     * Gets the EN_AI/EN_AO's UD Tag Condition.
     *
     * @return The UD Tag Condition of the EN_AI/EN_AO UD fault.
     */
    public int getCondition() {
        return condition;
    }

    /**
     * Gets the EN_AI/EN_AO's UD value.
     *
     * @return The UD value of the EN_AI/EN_AO UD fault.
     */
    public String getValue() {
        return value;
    }

    /**
     * Set the EN_AI/EN_AO UD fault's Tag Name.
     *
     * @param newValue The EN_AI/EN_AO's UD Tag Name.
     */
    public void setTag(AdcDataOperand newValue ) {
    	tag = newValue;
    }

    /**
     * Set the EN_AI/EN_AO fault's Condition.
     *
     * @param newValue The EN_AI/EN_AO's UD Tag Condition.
     */
    public void setCondition(int newValue) {
    	condition = newValue;
    }

    /**
     * Set the EN_AI/EN_AO fault's Value.
     *
     * @param newValue The EN_AI/EN_AO's UD Tag Value.
     */
    public void setValue(String newValue) {
		value = newValue;
    }
    
    /**
     * Tests the contents of this object for equality with the provided
     * AdcUDFaultData object.
     *
     * @param udFaultData The AdcUDFaultData object to compare with.
     *
     * @return True if the contents of the objects are equal, false if not.
     */
    public boolean equals(AdcUDFaultData udFaultData) {
    	// The parameter is AdcUDFaultData, not Object, so this overloads rather than overrides
    	// Object.equals. Calls through an Object-typed reference, and collections, use identity
    	// instead.
    	boolean equal = false;
    	
    	if (udFaultData != null) {
			// Two null fields count as equal. A non-null tag is compared with tag.equals and a
			// non-null value with String.equals.
			equal = ((tag == null && udFaultData.tag == null) ||
					 (tag != null && tag.equals(udFaultData.tag))) &&
					 condition == udFaultData.condition &&
					 ((value == null && udFaultData.value == null) ||
					 (value != null && value.equals(udFaultData.value)));
    	}
    	
    	return equal;
    }

    /**
     * Creates a duplicate copy of this object and returns it.
     * 
     * @note The result of this operation should yield a deep clone of the
     *       object being cloned in which any references contained in the
     *       object being cloned have been themselves deeply cloned so as to
     *       not contain any references to objects in the clone.
     * 
     * @return The clone.
     */
	public Object clone() {
		return copy(new AdcUDFaultData());
	}
	
    /**
     * Copies the contents of this object into the specified copyObject object.
     * 
     * @note The result of this operation should yield a deep clone of the
     *       object being cloned in which any references contained in the
     *       object being cloned have been themselves deeply cloned so as to
     *       not contain any references to objects in the clone.
     * 
     * @param copyObject This object is destroyed and overwritten by this
     *                   operation.
     * @return The newly overwritten object.
     */
	public Object copy(Object copyObject) {
		Object obj = copyObject;
		if (copyObject instanceof AdcUDFaultData) {
			AdcUDFaultData copy = (AdcUDFaultData)copyObject;
			// The tag is cloned and the value gets a new String instance, so the copy shares
			// neither object with this one.
			copy.tag         = ((tag == null) ? null : (AdcDataOperand)tag.clone());
			copy.condition   = this.condition;
			copy.value       = (value != null ? new String(value) : null);
		}
		return obj;
	}
}

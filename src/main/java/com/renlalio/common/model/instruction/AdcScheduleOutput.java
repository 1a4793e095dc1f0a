package com.renlalio.common.model.instruction;

import unnamed.Copyable;

/**
 * Pairs an operand with the value to write to it.
 */
public class AdcScheduleOutput implements Copyable {
	private AdcDataOperand tagName   = null;
	private String writeValue = null;
	
	public AdcScheduleOutput() {
	}
	/**
	 * @return Returns the tagName.
	 */
	public AdcDataOperand getTagName() {
		return tagName;
	}
	/**
	 * @return Returns the writeValue.
	 */
	public String getWriteValue() {
		return writeValue;
	}
	/**
	 * @param tagName
	 *            The tagName to set.
	 */
	public void setTagName(AdcDataOperand tagName) {
		this.tagName = tagName;
	}
	/**
	 * @param writeValue
	 *            The writeValue to set.
	 */
	public void setWriteValue(String writeValue) {
		this.writeValue = writeValue;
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
    	return copy(new AdcScheduleOutput());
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
    	if (copyObject instanceof AdcScheduleOutput) {
    		AdcScheduleOutput copy = (AdcScheduleOutput)copyObject;
    		// The operand is cloned and the string gets a new instance, so the copy shares neither
    		// object with this one.
    		copy.tagName    = (AdcDataOperand)(this.tagName    != null ? this.tagName.clone()    : null);
    		copy.writeValue = (this.writeValue != null ? new String(this.writeValue) : null);
    	}
    	return obj;
	}

}

package com.renlalio.common.model.instruction;

import unnamed.Copyable;

/**
 * One recipe entry: a value kept as text and the operand it is written to.
 */
public class AdcRecipeElement implements Copyable {
	private String value = null;
	private AdcDataOperand tag = null;
	
	public AdcRecipeElement() {
	}

    /**
     * Get the value to be stored in a tag when key instruction is executed.
     *
     * @return the value A data value to be written to a DINT AdcTagData (32 bit integer).
     */
	public String getValue() {
		return value;
	}
		
    /**
     * Get the recipe tag. 
     *
     * @return the tag A DINT AdcTagData to contain the data value.
     */
	public AdcDataOperand getTag() {
		// Returned as stored. There is no null or deleted-tag check here, unlike AdcPID_Setup.
		return tag;
	}
	
    /**
     * Set the value to be stored in a tag when key instruction is executed.
     *
     * @param value A data value to be written to a DINT AdcTagData (32 bit integer).
     */
	public void setValue(String value) {
		this.value = value;
	}
		
    /**
     * Sets the recipe tag. 
     *
     * @param tag A DINT AdcTagData to contain the data value.
     */
	public void setTag(AdcDataOperand tag) {
		this.tag = tag;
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
    	return copy(new AdcRecipeElement());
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
    	if (copyObject instanceof AdcRecipeElement) {
    		AdcRecipeElement copyObj = (AdcRecipeElement)copyObject;
    		// new String gives the copy its own String instance with the same characters.
    		copyObj.value = (value != null ? new String(value) : null);
    		// The tag is cloned so the copy does not share the operand object.
    		copyObj.tag   = (AdcDataOperand)(tag == null ? null : tag.clone());
    	}
    	return obj;
    }	
}

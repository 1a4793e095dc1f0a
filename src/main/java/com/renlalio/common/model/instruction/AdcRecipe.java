package com.renlalio.common.model.instruction;

import java.util.Enumeration;
import java.util.Vector;

import unnamed.Copyable;

/**
 * Represents an model/object for an Recipe.
 */
public class AdcRecipe implements Copyable {

	/**
	 * Ordered list of AdcRecipeElement. The Vector order is the recipe order.
	 */
	private Vector elements = new Vector();
	
	public AdcRecipe() { 
	}

    /**
     * Get the recipe (list of recipe elements).
     *
     * @return The recipe (list of recipe elements).
     */
	public Vector getRecipe() {
		// Returns the live Vector, so changes made through it show up in this recipe.
		return elements;
	}

    /**
     * Set the recipe (list of recipe elements).
     *
     * @param elements The recipe (list of recipe elements).
     */
	public void setRecipe(Vector elements) {
		// Stores the reference given. A null here makes size, get and add throw
		// NullPointerException.
		this.elements = elements;
	}
	
    /**
     * Return the number of elements in the recipe.
     *
     * @return The number of elements in the recipe.
     */
	public int size() {
		return elements.size();
	}

    /**
     * Return the recipe element at the specified index.
     *
     * @param index The index of the recipe element to be returned.
     * @return The recipe element at the specified index.
     */
	public AdcRecipeElement get(int index) {
		// Throws ArrayIndexOutOfBoundsException for a bad index. The cast throws
		// ClassCastException if a non-AdcRecipeElement was added through getRecipe.
		return (AdcRecipeElement)elements.get(index);
	}

    /**
     * Add an element to the end of the recipe.
     *
     * @param re an element
     */
	public void add(AdcRecipeElement re) {
		elements.add(re);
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
    	return copy(new AdcRecipe());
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
    	// Replaces the target's list with a new list of clones. A target from
    	// clone starts empty, so the result has the same length as this recipe. A null element
    	// makes re.clone() throw.
    	Object clone = copyObject;
    	if (copyObject instanceof AdcRecipe) {
    		AdcRecipe copy = (AdcRecipe) copyObject;
    		Vector copied = new Vector();
    		for (Enumeration enumer = elements.elements(); enumer.hasMoreElements();) {
    			AdcRecipeElement re = (AdcRecipeElement)enumer.nextElement();
    			copied.add(re.clone());
    		}
    		copy.elements = copied;
    	}
    	return clone;
    }
}

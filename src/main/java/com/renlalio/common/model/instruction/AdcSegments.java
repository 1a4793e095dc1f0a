package com.renlalio.common.model.instruction;

import java.util.ArrayList;
import java.util.Iterator;

import unnamed.Copyable;

/**
 * Represents an model/object for an HS Segments.
 */
public class AdcSegments implements Copyable {

	/**
	 * Ordered list of AdcHsSegmentData. The list order is the segment order.
	 */
	private ArrayList segments = new ArrayList();
	
	public AdcSegments() { 
	}

    /**
     * Get the segments (list of segment elements).
     *
     * @return The segments (list of segment elements).
     */
	public ArrayList getSegments() {
		// Returns the live list, so changes made through it show up in this object.
		return segments;
	}

    /**
     * Set the segments (list of segment elements).
     *
     * @param elements The segments (list of segment elements).
     */
	public void setSegments(ArrayList elements) {
		// Stores the reference given. A null here makes size, get and add throw
		// NullPointerException.
		this.segments = elements;
	}
	
    /**
     * Return the number of elements in the segments.
     *
     * @return The number of elements in the segments.
     */
	public int size() {
		return segments.size();
	}

    /**
     * Return the segment element at the specified index.
     *
     * @param index The index of the segment element to be returned.
     * @return The segment element at the specified index.
     */
	public AdcHsSegmentData get(int index) {
		// Throws IndexOutOfBoundsException for a bad index. The cast throws ClassCastException if
		// another type was added through getSegments.
		return (AdcHsSegmentData)segments.get(index);
	}

    /**
     * Add an element to the end of the segments.
     *
     * @param re an element
     */
	public void add(AdcHsSegmentData re) {
		segments.add(re);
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
    	return copy(new AdcSegments());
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
    	Object clone = copyObject;
    	if (copyObject instanceof AdcSegments) {
    		// Appends clones to the target's existing list rather than replacing it. A target from
    		// clone starts empty. A null element makes re.clone() throw.
    		AdcSegments copy = (AdcSegments) copyObject;
    		for (Iterator it = segments.iterator(); it.hasNext();)
    		{
    			AdcHsSegmentData re = (AdcHsSegmentData)it.next();
    			copy.segments.add(re.clone());
    		}
    	}
    	return clone;
    }
}

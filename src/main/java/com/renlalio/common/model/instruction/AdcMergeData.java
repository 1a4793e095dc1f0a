package com.renlalio.common.model.instruction;

import unnamed.Copyable;

/**
 * Holds the enable flag and three operands (enable tag, bit word, destination) that are copied
 * through Copyable.
 */
public class AdcMergeData implements Copyable {
	private boolean enable = false;
	private AdcDataOperand enableTag = null;
	private AdcDataOperand bitWord = null;
	private AdcDataOperand destTag = null;

	/**
	 * Gets the value of enable property.
	 *
	 * @return the enable state.
	 */
	public boolean getEnable() {
		return enable;
	}

	/**
	 * Gets the value of enableTag property .
	 *
	 * @return the EnableTag.
	 */
	public AdcDataOperand getEnableTag() {
		return enableTag;
	}

	/**
	 * Gets the value of bitWord property .
	 *
	 * @return the bitWord.
	 */
	public AdcDataOperand getBitWord() {
		return bitWord;
	}

	/**
	 * Gets the value of destTag property .
	 *
	 * @return the destTag.
	 */
	public AdcDataOperand getDestTag() {
		return destTag;
	}

	/**
	 * Sets the enable state.
	 *
	 * @param b The enable state.
	 */
	public void setEnable(boolean b) {
		enable = b;
	}


	/**
	 * Sets the enable tag.
	 *
	 * @param enableTag The enable tag.
	 */
	public void setEnableTag(AdcDataOperand enableTag) {
		this.enableTag = enableTag;
	}

	/**
	 * Sets the bitWord.
	 *
	 * @param bw The bitWord.
	 */
	public void setBitWord(AdcDataOperand bw) {
		this.bitWord = bw;
	}

	/**
	 * Sets the destTag.
	 *
	 * @param dest The destTag.
	 */
	public void setDestTag(AdcDataOperand dest) {
		this.destTag = dest;
	}

	/**
	 * Creates a new copy of this object.
	 *
	 * @return The newly created copy.
	 */
	@Override
	public Object clone(){
		// Copies into a fresh instance, so every operand in the result comes from clone().
		return copy(new AdcMergeData());
	}

	/**
	 * Creates a new copy of the data from this object and assigns it to
	 * the other object. The argument object is assumed to be of the
	 * same type, this is a convenience method. If it is not, it is
	 * returned unchanged.
	 *
	 * @param other The object to be copied into.
	 * @return The copied object.
	 */
	public Object copy(Object other){

		// Objects that are not AdcMergeData are returned untouched. Null operands stay null, and
		// every other operand is replaced by its clone.
		if(other instanceof AdcMergeData){
			AdcMergeData merge = (AdcMergeData)other;

			// scalars
			merge.enable = this.enable;

			// objects
			merge.enableTag = (enableTag == null)? null : 
				(AdcDataOperand)enableTag.clone();

			merge.bitWord = (bitWord == null)? null : 
				(AdcDataOperand)bitWord.clone();

			merge.destTag = (destTag == null)? null : 
				(AdcDataOperand)destTag.clone();
		}

		return other;
	}
}

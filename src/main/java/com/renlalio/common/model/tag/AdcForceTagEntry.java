/*
 * Pairs a forced tag with two constant tags, a boolean force flag and a force value, for use in a
 * force list. The constructors that set a value, and update, convert it to the data type that
 * canonicalDataType picks for the tag's type. For an array element, the tag's settings are read
 * through its array tag reference, and isInitForced, getInitForceValue and equals resolve it the
 * same way. Equality ignores the flag, the value and the used marker and compares only the
 * resolved tags.
 */
package com.renlalio.common.model.tag;

import unnamed.Copyable;
import unnamed.TagUtils;

public class AdcForceTagEntry implements Copyable {
	
	private AdcAbstractTag forceTag;
	private AdcConstTag forceFlag;
	private AdcConstTag forceValue;
	/**
	 * Set and read only by callers; nothing in this class consults it.
	 */
	private boolean used = false;
	
	public AdcForceTagEntry() {
        // empty constructor
	}
	
	/**
	 * Leaves the force value null, so getForceValue returns null; a null forceFlag fails when it
	 * is unboxed.
	 */
	public AdcForceTagEntry(AdcAbstractTag forceTag, Boolean forceFlag) {
		this.forceTag = forceTag;
		this.forceFlag = new AdcConstTag(forceFlag.booleanValue());
		this.forceValue = null;
	}

	public AdcForceTagEntry(AdcAbstractTag forceTag, Boolean forceFlag, AdcDataType forceValue) {
		this.forceTag = forceTag;
		this.forceFlag = new AdcConstTag(forceFlag.booleanValue());
		this.forceValue = new AdcConstTag(forceValue, canonicalDataType(forceTag.getDataType()));
	}
	
	/**
	 * Builds defaults from the tag itself, taking the flag from its init forced setting (false
	 * when absent) and the value from its init force value; it expects an AdcTag or an
	 * AdcArrayTag.
	 */
	public AdcForceTagEntry(AdcAbstractTag forceTag) {
		this.forceTag = forceTag;

		// get defaults; the init forced flag is only taken from a plain tag
		Boolean initForced = forceTag instanceof AdcTag ? ((AdcTag)forceTag).getInitForced() : null;
		this.forceFlag = new AdcConstTag(initForced != null ? initForced : false);  // default this if null

		// For normal datatypes, this is a tag. For an arrayTag, this is an arrayTagRef
		AdcTag tmpTag = null;
		if (forceTag instanceof AdcTag) {
			tmpTag =(AdcTag)forceTag;
		} else if (forceTag instanceof AdcArrayTag) {
			tmpTag = (AdcTag)((AdcArrayTag)forceTag).getArrayTagRef().getTag();
		}

		AdcDataType initForceValue = tmpTag != null ? tmpTag.getInitForceValue() : null;
		// When there is no init force value, a zero of the tag's data type is created from the
		// text "0". For a one- or two-dimensional array value, only the first element, get(0) or
		// get(0, 0), is kept.
		if (initForceValue == null) {
			initForceValue = TagUtils.createDataType(tmpTag.getDataType(), "0", 0);  // default it, if null
		} else if (initForceValue instanceof AdcArray2D) {
			initForceValue = ((AdcArray2D)initForceValue).get(0, 0);
		} else if (initForceValue instanceof AdcArray1D) {
			initForceValue = ((AdcArray1D)initForceValue).get(0);
		}

		// and init it with the defaults of the forced tag
		this.forceValue = new AdcConstTag(initForceValue, canonicalDataType(forceTag.getDataType()));
	}

	public AdcAbstractTag getForceTag() {
		return this.forceTag;
	}

	public boolean isInitForced() {
		// For normal datatypes, this is a tag. For an arrayTag, this is an arrayTagRef
		AdcTag tmpTag = null;
		if (forceTag instanceof AdcTag) {
			tmpTag =(AdcTag)forceTag;
		} else if (forceTag instanceof AdcArrayTag) {
			tmpTag = (AdcTag)((AdcArrayTag)forceTag).getArrayTagRef().getTag();
		}

		// The null check must come before the comparison with true, so a missing flag yields false
		// instead of failing at unboxing.
		if (tmpTag != null &&											// in case all else fails, default to false
				tmpTag.getInitForced() != null &&
				tmpTag.getInitForced() == true) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * Reads the tag's current setting on each call, unlike the force value, which the one-argument
	 * constructor copies once.
	 */
	public AdcDataType getInitForceValue() {
		// For normal datatypes, this is a tag. For an arrayTag, this is an arrayTagRef
		AdcTag tmpTag = null;
		if (forceTag instanceof AdcTag) {
			tmpTag =(AdcTag)forceTag;
		} else if (forceTag instanceof AdcArrayTag) {
			tmpTag = (AdcTag)((AdcArrayTag)forceTag).getArrayTagRef().getTag();
		}

		if (tmpTag != null) {
			return tmpTag.getInitForceValue();
		} else {
			return null;
		}
	}

	public AdcConstTag getForceFlag() {
		return this.forceFlag;
	}
	
	public AdcConstTag getForceValue() {
		return this.forceValue;
	}
	
	public void setForceTag(AdcAbstractTag forceTag) {
		this.forceTag = forceTag;
	}
	
	public void setForceFlag(AdcConstTag forceFlag) {
		this.forceFlag = forceFlag;
	}
	
	public void setForceValue(AdcConstTag forceValue) {
		this.forceValue = forceValue;
	}
	
	public void setUsed(boolean used) {
		this.used = used;
	}
	
	public boolean isUsed() {
		return used;
	}
	
	/**
	 * Changes the existing constant tags in place, so both must already exist; the value is
	 * converted as in the constructors.
	 */
	public void update(Boolean forceFlag, AdcDataType forceValue) {
		this.forceFlag.setConstValue(forceFlag.booleanValue());
		// This passes canonicalDataType of the tag's data type, as the constructors do.
		this.forceValue.setConstValue(forceValue, canonicalDataType(forceTag.getDataType()));
	}
	
	public void update(Boolean forceFlag) {
		this.forceFlag.setConstValue(forceFlag.booleanValue());
	}
	
	/**
	 * For an array element, the name comes from the reference's data, not from getTag as elsewhere
	 * in this class.
	 */
	public String getMainTagName() {
	    if (forceTag instanceof AdcArrayTag) {
	        AdcAbstractTag tag = (AdcAbstractTag)((AdcArrayTag)forceTag).getArrayTagRef().getData();
	        return tag.getTagName();
	    } else {
	        return this.forceTag.getTagName();
	    }
	}
	
	/**
	 * Requires the flag's constant value to be an AdcBoolean, which is what the constructors
	 * create from a boolean.
	 */
	public boolean isEnabled() {
		return ((AdcBoolean)forceFlag.getConstValue()).booleanValue();
	}
	
	/**
	 * Only data types 11 and 180 count; isAnalogModuleInput likewise accepts only 41 and 61.
	 */
	public boolean isBooleanModuleInput() {
		switch (forceTag.getDataType()) {
		case 11:
		case 180:
			return true;
			
		default:
			return false;
		}
	}
	
	public boolean isAnalogModuleInput() {
		switch (forceTag.getDataType()) {
		case 41:
		case 61:
			return true;

		default:
			return false;
		}
	}

	public boolean isBoolean() {
		return TagUtils.isBitTag(forceTag);
	}

	/**
	 * Only 16-bit signed and unsigned tags count, as judged by TagUtils.
	 */
	public boolean isNumber() {		
		return TagUtils.isInt16Tag(forceTag) || TagUtils.isUint16Tag(forceTag);
	}

	public boolean isString() {
		return TagUtils.isStringTag(forceTag);
	}
	
	public boolean isArrayElem() {
	    return (forceTag instanceof AdcArrayTag);
	}
	
	public final boolean equals(Object obj) {
		if (!(obj instanceof AdcForceTagEntry))
			return false;

		AdcForceTagEntry forceTagEntry = (AdcForceTagEntry)obj;
		
		AdcTag tag1 = null;
		AdcTag tag2 = null;
		
		// For normal datatypes, this is a variable. For an arrayTag, this is a ref.
		if (this.forceTag instanceof AdcTag) {
			tag1 =(AdcTag)this.forceTag;
		} else if (this.forceTag instanceof AdcArrayTag) {
			tag1 = (AdcTag)((AdcArrayTag)this.forceTag).getArrayTagRef().getTag();
		}
		
		if (forceTagEntry.forceTag instanceof AdcTag) {
			tag2 =(AdcTag)forceTagEntry.forceTag;
		} else if (forceTagEntry.forceTag instanceof AdcArrayTag) {
			tag2 = (AdcTag)((AdcArrayTag)forceTagEntry.forceTag).getArrayTagRef().getTag();
		}
		
		// An unresolved tag stays null, and the comparator then returns 1, so an entry whose tag
		// is neither kind is not equal even to itself.
		return new AdcForceTagEntry$ForceTagComparator().compare(tag1, tag2) == 0;
	}
	
	  
	public final String toString() {
		StringBuffer result = new StringBuffer();

		result.append("forceTagName=");
		result.append(getMainTagName());
		result.append(", forceFlag=");
		result.append(getForceFlag());
		result.append(", forceValue=");
		result.append(getForceValue());
		result.append(", forceTag="); // include the original tag
		result.append(getForceTag());

		return result.toString();
	}
	
	// maps a tag data type to the data type used for its force value
	private static int canonicalDataType(int tagDataType) {
		// Several type codes share one force-value type: 25 and 95 map to 23 and 105 maps to 43,
		// while an unlisted code such as 7 passes through unchanged.
		final int canonicalType;

		switch (tagDataType) {
		case 1:
		case 11:
		case 12:
		case 14:
		case 15:
		case 16:
		case 141:
		case 142:
		case 180:
			canonicalType = 14;
			break;
		case 23:
		case 25:
		case 26:
			canonicalType = 23;
			break;
		case 33:
		case 35:
		case 36:
		case 151:
		case 152:
			canonicalType = 33;
			break;
		case 41:
		case 42:
		case 43:
		case 45:
		case 46:
			canonicalType = 43;
			break;
		case 61:
		case 62:
		case 63:
		case 65:
		case 66:
			canonicalType = 63;
			break;
		case 93:
		case 95:
		case 96:
			canonicalType = 23;
			break;
		case 103:
		case 105:
		case 106:
			canonicalType = 43;
			break;
		case 113:
		case 115:
		case 116:
		case 160:
			canonicalType = 113;
			break;
		case 173:
		case 175:
		case 176:
			canonicalType = 173;
			break;
		default:
			canonicalType = tagDataType;
			break;
		}
		
		return canonicalType;
	}
}

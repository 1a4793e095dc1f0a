/*
 * Reads the declared character count of string tags and string-array tags from their initial
 * values. Each method switches on a numeric data type code. Listed non-string codes give 0, string
 * codes read the AdcString's character count, and codes not listed also give 0.
 */
package unnamed;

import com.renlalio.common.model.instruction.AdcDataOperand;
import com.renlalio.common.model.tag.AdcArray1D;
import com.renlalio.common.model.tag.AdcArray2D;
import com.renlalio.common.model.tag.AdcArrayTag;
import com.renlalio.common.model.tag.AdcString;
import com.renlalio.common.model.tag.AdcTag;

public class TagStringLength {
	/**
	 * Returns the length of a string tag, if the tag is a string. 
	 */
	static public int getStringLength(AdcTag tag) {
		int len = 0;
		// The long list of cases only restates the 0 default; any unlisted code returns 0 as well.
		switch (tag.getDataType()) {
		case 1:
		case 2:
		case 3:
		case 4:
		case 11:
		case 12:
		case 14:
		case 23:
		case 33:
		case 41:
		case 42:
		case 43:
		case 61:
		case 62:
		case 63:
		case 93:
		case 103:
		case 141:
		case 142:
		case 151:
		case 152:
		case 173:
			len = 0;
			break;
		case 113:
		case 160:
			// For codes 113 and 160 the init value must be an AdcString, else the cast throws.
			AdcString str = (AdcString)tag.getInitValue();
			len = str.getNumChars();
			break;
		}
		return len;
	}
	
	/**
	 * Returns the string length of the elements of an array tag, if 
	 * they are strings. 
	 */
	static public int getArrayStringLength(AdcArrayTag tag) {
		AdcTag nextField = null;
		Object ref;
		AdcDataOperand ref2;
		// The element type comes from the tag the array references. A missing reference or non-tag
		// data returns 0 before any switch.
		ref2 = tag.getArrayTagRef();
		if (ref2 != null && (ref = ref2.getData()) instanceof AdcTag) {
			nextField = (AdcTag) ref;
		}
		if (nextField == null) {
			return 0;
		}
		int len = 0;
		switch (nextField.getDataType()) {
		case 15:
		case 25:
		case 35:
		case 45:
		case 65:
		case 95:
		case 105:
		case 175:
		case 16:
		case 26:
		case 36:
		case 46:
		case 66:
		case 96:
		case 106:
		case 176:
			len = 0;
			break;
		case 115: 
			{
				// Code 115 reads element 0 of a one-dimensional init value and returns its length
				// for the whole array, so an empty array cannot supply one.
				AdcArray1D olds = (AdcArray1D)nextField.getInitValue();			
				AdcString str = (AdcString)olds.get(0);
				len = str.getNumChars();
			}
			break;
		case 116: 
			{
				// Code 116 reads element (0,0) of a two-dimensional init value in the same way.
				AdcArray2D olds = (AdcArray2D)nextField.getInitValue();			
				AdcString str = (AdcString)olds.get(0,0);				
				len = str.getNumChars();
			}
			break;
		}
		
		return len;
	}
}

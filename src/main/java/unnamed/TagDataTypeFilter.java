/*
 * Filters and labels tags for a picker by data type. The constructor takes the given type map;
 * when it holds a primary type, the constructor widens it with secondary and tertiary types and
 * turns on the array suffixes that getDisplayName appends. matches accepts a tag when its own type
 * is in the map, or, for an array tag, when the type of the referenced tag is. Constants always
 * match, and anything else is rejected.
 */
package unnamed;

import com.renlalio.common.model.instruction.AdcDataOperand;
import com.renlalio.common.model.tag.AdcAbstractTag;
import com.renlalio.common.model.tag.AdcArrayTag;
import com.renlalio.common.model.tag.AdcConstTag;
import com.renlalio.common.model.tag.AdcLocalTag;
import com.renlalio.common.model.tag.AdcTag;

public final class TagDataTypeFilter extends TagNameFormatter
{
	private boolean appendParens;
	private TagDataTypeMap typeFilter;

	public TagDataTypeFilter(TagDataTypeMap filter)
	{
		this.appendParens = filter.containsPrimaryType();
		this.typeFilter = new TagDataTypeMap(filter);
		if (this.appendParens) {
			this.typeFilter.addSecondaryTypes();
			this.typeFilter.addTertiaryTypes();
		}
	}

	@Override
	public final boolean matches(Object value)
	{
		if (value instanceof AdcAbstractTag) {
			if (value instanceof AdcTag) {
				int dataType = ((AdcTag)value).getDataType();
				if(this.typeFilter.containsType(dataType)){
					return true;
				}
			}
			else if (value instanceof AdcArrayTag) {
				AdcDataOperand ref = ((AdcArrayTag)value).getArrayTagRef();
				// An array whose referenced data is not a plain AdcTag falls through and returns
				// false.
				AdcAbstractTag tag = (AdcAbstractTag)ref.getData();
				if(tag instanceof AdcTag){
					int dataTypex = ((AdcTag)tag).getDataType();
					if (this.typeFilter.containsType(dataTypex)) {
						return true;
					}
				}
			}
			else {
				if (value instanceof AdcLocalTag) {
					return this.typeFilter.containsType(((AdcLocalTag)value).getDataType());
				}
				// Constant tags match whatever the type map holds.
				if (value instanceof AdcConstTag) {
					return true;
				}
			}
		}
		return false;
	}

	@Override
	public final String getDisplayName(Object value)
	{
		if (value instanceof AdcAbstractTag) {
			AdcAbstractTag tag = (AdcAbstractTag) value;
			String tagName = tag.getTagName();
			if(this.appendParens){
				// Example with suffixes on: a one-dimensional tag T is shown as T() and a
				// two-dimensional tag as T(),().
				if(TagUtils.is1DTag(tag)) {
					tagName += "()";
				}
				else if(TagUtils.is2DTag(tag)) {
					tagName = tagName + "()" + ",()";
				}
			}
				return tagName;
		}
		// Values that are not tags are shown by their toString; a null value throws here.
		return value.toString();
	}

	@Override
	public final boolean equals(Object rhs)
	{
		if(rhs instanceof TagDataTypeFilter) {
			// The two maps are compared by reference, not by content.
			if(this.typeFilter ==((TagDataTypeFilter)rhs).typeFilter){
				return true;
			}
		}
		return false;
	}

}

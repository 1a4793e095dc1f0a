package com.renlalio.core.xml;

import com.renlalio.common.model.tag.AdcDataType;

import org.exolab.castor.mapping.GeneralizedFieldHandler;

/**
 * Writes a tag's display format by its constant name: the format's toString() is its label
 * ("Signed Magnitude"), which valueOf cannot read back.
 */
public class AdcDisplayFormatHandler extends GeneralizedFieldHandler
{
	public Object convertUponGet(Object value)
	{
		return value == null ? null : ((AdcDataType.DisplayFormat) value).name();
	}

	public Object convertUponSet(Object value)
	{
		return value == null ? null : AdcDataType.DisplayFormat.valueOf((String) value);
	}

	public Class getFieldType()
	{
		return AdcDataType.DisplayFormat.class;
	}
}

package com.renlalio.core.xml;

import com.renlalio.common.model.tag.AdcArray1D;

import java.util.ArrayList;

import org.exolab.castor.mapping.GeneralizedFieldHandler;

/**
 * Writes each row of a two-dimensional array value (a list of lists, which Castor cannot map) as
 * a one-dimensional array, and reads it back as the row list.
 */
public class AdcArray2DRowHandler extends GeneralizedFieldHandler
{
	public Object convertUponGet(Object row)
	{
		AdcArray1D array = new AdcArray1D();
		array.setValue((ArrayList) row);
		return array;
	}

	public Object convertUponSet(Object array)
	{
		return ((AdcArray1D) array).getValue();
	}

	public Class getFieldType()
	{
		return AdcArray1D.class;
	}
}

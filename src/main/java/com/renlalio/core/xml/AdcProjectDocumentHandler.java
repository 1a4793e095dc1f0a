/*
 * Castor converter for a String field that is written only while SystemSettings.isEnabled() is
 * true and written as null otherwise, and is read back unchanged.
 */
package com.renlalio.core.xml;

import org.exolab.castor.mapping.GeneralizedFieldHandler;

import unnamed.SystemSettings;

public class AdcProjectDocumentHandler extends GeneralizedFieldHandler
{
	
	public Class getFieldType()
	{
		return String.class;
	}
	public Object convertUponGet(Object projStringObj)
	{
		if ( (SystemSettings.isEnabled()) )
		{
			return projStringObj;			
		}
			
		return null;				
	}	
			
	public Object convertUponSet(Object projStringObj)
	{
		return projStringObj;
	}
	
	
	
		
}

/*
 * Castor converter for an int module field that passes values through unchanged on write, and on
 * read replaces them with 1 whenever SystemSettings reports dev mode.
 */
package com.renlalio.core.xml;

import org.exolab.castor.mapping.GeneralizedFieldHandler;

import unnamed.SystemSettings;

public class AdcModuleAutoVerifyHandler extends GeneralizedFieldHandler
{
	public Class getFieldType()
	{
		return int.class;
	}
	public Object convertUponGet(Object intObj)
	{
		return intObj;		
		
	}	
			
	public Object convertUponSet(Object intObj)
	{				
		//in dev mode, always set it to "verified"
		boolean inDev = SystemSettings.isInDev();	
		if(inDev)	return 1;			
		
		return intObj;
	}	
}

/*
 * Castor converter for a data type value that passes through on write and, on read, patches string
 * arrays from project versions older than VersionInfo.swProjVersionFourth. Each element with zero
 * characters gets the first element's data size, and each null value becomes an empty string.
 */
package com.renlalio.core.xml;

import com.renlalio.common.model.ftp.AdcVersionId;
import com.renlalio.common.model.tag.AdcArray;
import com.renlalio.common.model.tag.AdcDataType;
import com.renlalio.common.model.tag.AdcString;

import java.util.Iterator;

import org.exolab.castor.mapping.GeneralizedFieldHandler;

import unnamed.SystemSettings;
import unnamed.VersionInfo;

public class AdcSizeStringArrayHandler extends GeneralizedFieldHandler
{
	
	
	public Class getFieldType()
	{
		return AdcDataType.class;
	}
	
	public Object convertUponGet(Object dataType_obj)
	{				
		return dataType_obj;		
		
	}	
			
	public Object convertUponSet(Object dataType_obj)	
	{				
		//for older project versions, fill in missing string sizes and values
		AdcVersionId version = SystemSettings.getVersionId();
		// With no version id available, nothing is patched.
		if( version != null)
		{
			if ( version.compareTo(VersionInfo.swProjVersionFourth) < 0 )
			{
				if ( dataType_obj instanceof AdcArray)
				{
					Object firstObj = ((AdcArray)dataType_obj).getFirstElement();
					
					// Only the first element's type is checked; the cast in the loop assumes every
					// element is an AdcString.
					if (firstObj instanceof AdcString)
					{
						// Example: if the first string's dataSize is 16, an element with 0 chars
						// gets 16, while one with 5 keeps 5.
						int maxSize = ((AdcString)firstObj).dataSize();
						
						for ( Iterator iter = ((AdcArray)dataType_obj).iterator(); iter.hasNext();)
						{
							AdcString stringObj= (AdcString) iter.next();
							
							if ( stringObj.getNumChars() == 0)
							{
								stringObj.setNumChars(maxSize);
							}
							
							if (stringObj.getValue() == null)stringObj.setValue("");
						}					
					}
				}
			}
		}
		
		return dataType_obj;
	}	
}

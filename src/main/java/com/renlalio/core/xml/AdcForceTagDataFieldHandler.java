/*
 * Castor field handler for the tag held by a force-tag entry. getValue writes a BasicTag copy with
 * only the tag's name, data type and system id, and setValue looks the read tag's name up in the
 * SystemSettings cache, storing the cached tag when found and the read object otherwise.
 */
package com.renlalio.core.xml;

import com.renlalio.common.model.tag.AdcAbstractTag;
import com.renlalio.common.model.tag.AdcForceTagEntry;
import com.renlalio.common.model.tag.AdcTag;
import com.renlalio.common.model.tag.BasicTag;

import java.util.HashMap;

import org.exolab.castor.mapping.AbstractFieldHandler;

import unnamed.SystemSettings;

public class AdcForceTagDataFieldHandler extends AbstractFieldHandler
{
	public Object newInstance(Object arg0)
	{
		return null;
	}
	public Object newInstance(Object arg0, Object[] arg1)
	{
		return null;
	}
	public void resetValue(Object forceTagObj)
	{
		AdcForceTagEntry forceEntry = (AdcForceTagEntry) forceTagObj;
		
		forceEntry.setForceTag(null);		
	}
	public Object getValue(Object forceTagObj)
	{
		AdcForceTagEntry forceEntry = (AdcForceTagEntry) forceTagObj;
		
		AdcAbstractTag force_tag = forceEntry.getForceTag();
		
		//if there is a tag, write minimal data
		if ( force_tag != null)
		{
			// Any stored force tag must be an AdcTag for this cast to succeed.
			AdcTag originalTag = (AdcTag)force_tag;			
			
			String originalName= originalTag.getTagName();
			
			BasicTag tag = new BasicTag();
			
			tag.setTagName(originalName);
			tag.setDataType(originalTag.getDataType());
			tag.setTagSystemId(originalTag.getTagSystemId());
			
			return tag;
			
		}
		
		return force_tag;
		
	}
	public void setValue(Object forceTagObj, Object tagObj)
	{
		AdcForceTagEntry forceEntry = (AdcForceTagEntry) forceTagObj;

		Object returnTagObj = tagObj;
		
		HashMap map = SystemSettings.getCache();
		
		// Without a cache or with a null value, the value is stored as read; unlike the operand
		// handler, no system id check is made and nothing is marked deleted.
		if ((map != null) && (tagObj != null))			
		{				
			// The read object must be a BasicTag here.
			BasicTag basic = (BasicTag) tagObj;				
			
			AdcTag tag = null ;			

			String tagName = basic.getTagName();							
											
			//try to find the tag in the name map			
			if (map != null) tag = (AdcTag) map.get(tagName);				
			if (tag != null)
			{
				//use the cached tag instead
				returnTagObj = tag;					
			}					
		}							
		
		// If no cached tag was found, the read object itself is stored, so it must also be
		// castable to AdcTag.
		forceEntry.setForceTag( (AdcTag) returnTagObj);	
	}

}

/*
 * Castor field handler for an operand's data value. On write, a local tag is cut down to a
 * BasicTag holding only its name, data type and system id. On read, such a BasicTag is swapped for
 * the same-named tag in the SystemSettings cache when the system ids match, and is otherwise kept
 * but marked deleted. Remote tags and non-tag data pass through unchanged both ways.
 */
package com.renlalio.core.xml;

import com.renlalio.common.model.instruction.AdcDataOperand;
import com.renlalio.common.model.tag.AdcRemoteTag;
import com.renlalio.common.model.tag.AdcTag;
import com.renlalio.common.model.tag.BasicTag;

import java.util.HashMap;

import org.exolab.castor.mapping.AbstractFieldHandler;

import unnamed.SystemSettings;

public class AdcDataOperandDataFieldHandler extends AbstractFieldHandler
{
	
	
	public HashMap getTagMap()
	{
		return SystemSettings.getCache();
	}	
	
	@Override
	public Object newInstance(Object arg0)
	{
		return null;
	}
	@Override
	public Object newInstance(Object arg0, Object[] arg1)
	{
		return null;
	}
	@Override
	public Object getValue(Object operand_obj)
	{
		AdcDataOperand operand =(AdcDataOperand) operand_obj; 
		
		//if data in tag instance, write minimal data
		Object data = operand.getData();
		// Remote tags are written whole; only local AdcTag instances are reduced.
		if ((data instanceof AdcTag) && (!(data instanceof AdcRemoteTag)) )
		{
			AdcTag originalTag = (AdcTag)data;			
			
			String originalName= originalTag.getTagName();
			
			BasicTag tag = new BasicTag();
			
			tag.setTagName(originalName);
			tag.setDataType(originalTag.getDataType());
			tag.setTagSystemId(originalTag.getTagSystemId());
			
			return tag;
			
		}
		
		return data;	
	}

	@Override
	public void resetValue(Object operand_obj)
	{
		AdcDataOperand operand =(AdcDataOperand) operand_obj; 
		operand.setData(null);
		
	}

	@Override
	public void setValue(Object operand_obj, Object value)
	{
		AdcDataOperand operand =(AdcDataOperand) operand_obj; 
		
		//if BasicTag passed in, use local Tag instead
		if (!(value instanceof BasicTag) || (value instanceof AdcRemoteTag) )
		{				
			
			operand.setData(value);
			
		}
		else
		{
			BasicTag basic = (BasicTag) value;	
			
			AdcTag localTag = null;
	
			String tagName = basic.getTagName();
			
			HashMap map = this.getTagMap();
					
			if (map != null)
			{
				// The cache is keyed by tag name, and an entry that is not an AdcTag counts the
				// same as a missing one.
				Object tagObj = map.get(tagName);
				if ( (tagObj != null) && (tagObj instanceof AdcTag) )
				{
					localTag = (AdcTag)tagObj;		
				}
			}
					
			// A name match alone is not enough: the system ids must be equal too, or the read
			// placeholder is kept instead.
			if ( (localTag != null ) && (localTag.getSystemId().equals(basic.getSystemId())) )
			{
				operand.setData(localTag);
			}
			else
			{
				// The operand keeps the unresolved BasicTag, flagged deleted, so its name stays
				// visible.
				basic.setDeleted(true);
				operand.setData(basic);					
			}
			
			
		}		
		
	}

}

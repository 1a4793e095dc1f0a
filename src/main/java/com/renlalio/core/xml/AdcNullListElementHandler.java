package com.renlalio.core.xml;

import com.renlalio.common.model.instruction.AdcDataOperand;
import com.renlalio.common.model.tag.AdcAbstractTag;

import java.lang.reflect.Method;
import java.util.List;

import org.exolab.castor.mapping.AbstractFieldHandler;
import org.exolab.castor.mapping.FieldDescriptor;

import unnamed.AppLogger;

/**
 * Castor handler for list fields. Null and deleted entries are written as AdcXmlNull placeholders,
 * and placeholders turn back into null on read.
 */
@SuppressWarnings("unchecked")
public class AdcNullListElementHandler extends AbstractFieldHandler
{
	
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
	/**
	 * Reset does nothing, so the parent's list keeps its contents.
	 */
	@Override
	public void resetValue(Object arg0)
	{
			
	}
	public Object getValue(Object fieldParent)
	{		
		FieldDescriptor fieldDesc = this.getFieldDescriptor();				
					
		try
		{
			//get the property accessor for the parent object
			Class parentClass = fieldParent.getClass();
			
			//get the method for getting the list field from the parent			
			String methodString = "get";			
			// The field name is appended as is, so it must match the getter's case: field Tags
			// needs getTags().
			methodString += fieldDesc.getFieldName();			
			Method fieldGetMethod = parentClass.getMethod(methodString);
			
			//retrieve the list object
			Object fieldObject = fieldGetMethod.invoke(fieldParent);
			
			//clone it and replace null or deleted elements with placeholders
			if (fieldObject instanceof List)
			{				
				List list = (List) fieldObject;
				
				//clone the list so the original stays untouched
				Method cloneMethod = list.getClass().getMethod("clone");
				// clone is found by reflection, so the list class needs a public clone().
				// Otherwise the error is logged and null is returned.
				list = (List) cloneMethod.invoke(list);
				
				int listLength = list.size();
				for (int i=0; i < listLength; i++)
				{
					Object elementObj = list.get(i);
					
					AdcAbstractTag tag;
					
					//null elements, deleted tags and operands on deleted tags become AdcXmlNull
					if ( (elementObj == null)
						|| ( (elementObj instanceof AdcAbstractTag) && ((AdcAbstractTag) elementObj).isDeleted() )
						|| ( (elementObj instanceof AdcDataOperand)
							&& ((tag = ((AdcDataOperand) elementObj).getTag()) != null)
							&& tag.isDeleted() ) )
					{
						// Replacing rather than removing keeps every position, so indices stay
						// aligned when read back.
						list.set(i, new AdcXmlNull() );
					}
				}//end for each element
				
				//use the cloned list instead
				fieldObject = list;
			}	
			
			return fieldObject;
		}//end try
		catch (Exception e)
		{
			// Any reflection failure, including a null parent, logs and writes the field as null.
			AppLogger.logError(e);			
			return null;
		}
	}

	public void setValue(Object fieldParent, Object fieldObject)
	{
		FieldDescriptor fieldDesc = this.getFieldDescriptor();		
				
		try
		{
			//get the property accessor for the parent object
			Class parentClass = fieldParent.getClass();
			
			//get the method for getting the list field from the parent			
			String methodString = "get";			
			methodString += fieldDesc.getFieldName();
			Method fieldGetMethod = parentClass.getMethod(methodString);
			
			//retrieve the list object
			Object list = fieldGetMethod.invoke(fieldParent);
			
			// Each call appends one element to the parent's existing list, in document order. A
			// null or non-list field drops the value.
			if (list instanceof List)
			{				
				//unwrap a null element if necessary
				if (fieldObject instanceof AdcXmlNull)
				{
					fieldObject = null;
				}
				
				((List)list).add(fieldObject);				
			}			
			//else ignore it, not a list 
			
		}//end try
		catch (Exception e)
		{
			AppLogger.logError(e);			
		}

		//if succeeded, the list object in the parent is 
		//updated by reference 
		return;		
	}
}

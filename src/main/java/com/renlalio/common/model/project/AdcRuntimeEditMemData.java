/*
 * Tracks the tag memory budget for one data type. allocatedUnits comes from the
 * "core/conf/AdcTagMemory" settings, keyed by the data type's name, and each unit spans tagSize;
 * sizeOfBaseTags records the size of the project's tags when updateSizeOfBaseTags last ran.
 * overflow and getMemSizeOfNewTags measure the project's current tags against that baseline, while
 * freeUnits is a counter callers move with decrFreeUnits, incrFreeUnits and resetFreeUnits.
 */
package com.renlalio.common.model.project;

import com.renlalio.common.model.tag.AdcTag;
import com.renlalio.common.model.tag.AdcTagSystemId;

import java.util.Collection;
import java.util.Vector;

import unnamed.AddressCodec;
import unnamed.Copyable;
import unnamed.TagUtils;
import unnamed.UiText;

public class AdcRuntimeEditMemData implements Copyable
{
	private int dataType;
	private int allocatedUnits;
	private int freeUnits;
	private int tagSize;
	private int sizeOfBaseTags;

	/**
	 * Leaves allocatedUnits, freeUnits and tagSize at 0, so getRunTimeMemSize is 0 until they are
	 * set.
	 */
	public AdcRuntimeEditMemData()
	{
		dataType = 0;
	}

	public AdcRuntimeEditMemData( int dataType, int tagSize )
	{
		this.dataType = dataType;
		this.tagSize = tagSize;
		// The allocation is read from the settings, and free units start equal to it.
		allocatedUnits = getDefaultAllocMemSize();
		freeUnits = allocatedUnits;
	}

	public int getDataType()
	{
		return dataType;
	}

	public int getAllocatedUnits()
	{
		return allocatedUnits;
	}

	public int getFreeUnits()
	{
		return freeUnits;
	}

	public int getTagSize()
	{
		return tagSize;
	}

	public int getSizeOfBaseTags()
	{
		return sizeOfBaseTags;
	}

	public void setDataType( int dataType )
	{
		this.dataType = dataType;
	}

	public void setAllocatedUnits( int allocatedUnits )
	{
		this.allocatedUnits = allocatedUnits;
	}

	public void setFreeUnits( int freeUnits )
	{
		this.freeUnits = freeUnits;
	}

	public void setTagSize( int tagSize )
	{
		this.tagSize = tagSize;
	}

	public void setSizeOfBaseTags( int sizeOfBaseTags )
	{
		this.sizeOfBaseTags = sizeOfBaseTags;
	}

	public void resetFreeUnits()
	{
		this.freeUnits = allocatedUnits;
	}

	/**
	 * No bounds check is made, so the count can go below zero or above allocatedUnits.
	 */
	public int decrFreeUnits( int units )
	{
		this.freeUnits -= units;
		return this.freeUnits;
	}

	public int incrFreeUnits( int units )
	{
		this.freeUnits += units;
		return this.freeUnits;
	}

	public boolean overflow( AdcProject project )
	{
		int sizeOfDependTags = getRunTimeMemSize();
		int sizeOfTags = computeTagsMemSize( project );
		// With base 40, 10 units of size 4 (40) and current tags of 84, 40 + 40 < 84 is true;
		// current tags of exactly 80 do not overflow.
		if ( sizeOfBaseTags + sizeOfDependTags < sizeOfTags )
		{
			return true;
		}
		return false;
	}

	// Given a project, compute the size of tags beyond the base tags
	public int getMemSizeOfNewTags( AdcProject project )
	{
		// Negative when the project's tags of this type now take less than the baseline.
		return computeTagsMemSize( project ) - sizeOfBaseTags;
	}

	public int getRunTimeMemSize()
	{
		return allocatedUnits * tagSize;
	}

	public void updateSizeOfBaseTags( AdcProject project )
	{
		int sizeOfBaseTags = computeTagsMemSize( project );
		// Re-reads the allocation from the settings, replacing any value given to
		// setAllocatedUnits; freeUnits is left unchanged.
		int allocatedUnits = getDefaultAllocMemSize();
		this.sizeOfBaseTags = sizeOfBaseTags;
		this.allocatedUnits = allocatedUnits;
	}

	// Given a project, compute the memory size of its tags of this data type
	private int computeTagsMemSize( AdcProject project )
	{
		int sizeOfTags = 0;
		Vector tags = TagUtils.filterTagsByType( (Collection) project.getTags(), dataType );
		if ( tags.isEmpty() )
		{
			return 0;
		}
		// sort tags
		TagUtils.sortTags( tags );

		// Sorting first makes the last element the tag whose address offset is used below.
		AdcTag lastTag = (AdcTag) tags.lastElement();
		long lastTagAddress = AddressCodec.encodeAddress( lastTag.getSystemId() );
		int lastTagOFfset = AddressCodec.getOffset( lastTagAddress );
	
		if ( TagUtils.isArrayType( dataType ) || TagUtils.isStringType( dataType ) )
		{
			for ( Object o : tags )
			{
				AdcTag tag = (AdcTag) o;
				sizeOfTags += tag.getDataSize();
			}
		}
		else
		{
			// Scalar types are sized by the last tag's offset alone, e.g. offset 12 with tagSize 4
			// gives 48, however many tags precede it.
			sizeOfTags = lastTagOFfset * tagSize;
		}
		return sizeOfTags;
	}

	public int getMaxSizeOfTags()
	{
		return sizeOfBaseTags + allocatedUnits * tagSize;
	}

	public int getDefaultAllocMemSize()
	{
		// A data type without a name gets 0 units instead of a settings lookup.
		String key = AdcTagSystemId.ToDataTypeString( dataType );
		if ( key != null )
		{
			String section = "core/conf/AdcTagMemory";
			return UiText.getInt( section, key, -1 );
		}
		else
		{
			return 0;
		}
	}

	public final String toString()
	{
		StringBuffer buf = new StringBuffer();
		buf.append( "dataType=" );
		buf.append( AdcTagSystemId.ToDataTypeString( getDataType() ) );
		buf.append( ", allocatedUnits=" );
		buf.append( getAllocatedUnits() );
		buf.append( ", freeUnits=" );
		buf.append( getFreeUnits() );
		buf.append( ", tagSize=" );
		buf.append( getTagSize() );
		buf.append( ", sizeOfBaseTags=" );
		buf.append( getSizeOfBaseTags() );
		return buf.toString();
	}
}

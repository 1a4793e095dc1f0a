package com.renlalio.common.model.project;

import com.renlalio.common.model.tag.AdcTagSystemId;

import java.util.Vector;

/**
 * Fixed table of 30 runtime-edit memory entries, one slot per data type, with slot positions given
 * by getMapIndex. Slots 18 to 20 have no data type mapped to them.
 */
public class AdcRuntimeEditMemMap
{
	/**
	 * Stays null until initRuntimeEditMemMap or setMemMap runs. Most methods assume an array of at
	 * least 30 entries.
	 */
	private AdcRuntimeEditMemData memMap[] = null;

	/**
	 * Leaves the map null, so call initRuntimeEditMemMap or setMemMap before using it.
	 */
	public AdcRuntimeEditMemMap()
	{
	}	// end of constructor()
	
	public AdcRuntimeEditMemMap(boolean initializeFlag)
	{
		if (initializeFlag)
			initRuntimeEditMemMap();
	}	// end of constructor()
	
	public AdcRuntimeEditMemData[] getMemMap()
	{
		return memMap;
	}	// end of getMemMap()
	
	public void setMemMap(AdcRuntimeEditMemData value[])
	{
		memMap = value;
	}	// end of setMemMap()

	/**
	 *	Resets the free units of every map entry
	 */
	public void resetAllUnits()
	{
		// Walks a fixed 30 slots rather than memMap.length, so every one of the first 30 entries
		// must be non-null.
		for (int i = 0; i < 30; i++)
			getMemMap()[i].resetFreeUnits();
	}	// end of resetAllUnits()

	/**
	 *	This method allocates a series of units within the given data type
	 *	and returns the result of the entry's decrFreeUnits()
	 */
	public int allocUnits(int dataType, int numUnits)
	{
		// Find data member
		AdcRuntimeEditMemData memData = getRuntimeEditMemData(dataType);
		// An unmapped dataType gives a null entry here, and this call then throws
		// NullPointerException.
		return (memData.decrFreeUnits(numUnits));
	}	// end of allocUnits()

	/**
	 *	This method de-allocates a series of units within the given data type
	 *	and returns the result of the entry's incrFreeUnits()
	 */
	public int deallocUnits(int dataType, int numUnits)
	{
		// Find data member
		AdcRuntimeEditMemData memData = getRuntimeEditMemData(dataType);
		return (memData.incrFreeUnits(numUnits));
	}	// end of deallocUnits()

	/**
	 * Reports the first non-null entry that overflows. exceedingMemTypes needs at least three
	 * elements, which receive the data type name, the new-tag size and the runtime memory size. It
	 * is left untouched when false is returned.
	 */
	public boolean overflow(AdcProject project, String[] exceedingMemTypes)
	{		
		// report the first entry whose memory overflows
		for (int i = 0; i < memMap.length; i++)
		{
			if ((memMap[i] != null) && (memMap[i].overflow(project) == true))
			{
				exceedingMemTypes[0] = AdcTagSystemId.ToDataTypeString(memMap[i].getDataType());
				exceedingMemTypes[1] = String.valueOf(memMap[i].getMemSizeOfNewTags(project));
				exceedingMemTypes[2] = String.valueOf(memMap[i].getRunTimeMemSize());
				return true;
			}
		}
		return false;
	}
		
	/**
	 *	updates the base tag sizes of all entries
	 */
	public void updateTagMemMap(AdcProject project)
	{
		// update baseTags size in memMap
		for (int i = 0; i < memMap.length; i++)
		{
			if (memMap[i] != null)
				memMap[i].updateSizeOfBaseTags(project);
		}
	}
	
	public int getMaxTagMemSize(int dataType)
	{		
		AdcRuntimeEditMemData runtimeMem = getRuntimeEditMemData(dataType);
		if (runtimeMem != null)
			return runtimeMem.getMaxSizeOfTags();

		// -1 marks a data type with no slot.
		return -1;
	}

	/**
	 * 	return a vector of the runtime mem entries
	 */
	public Vector getRuntimeEditMemList()
	{
		Vector retval = new Vector();
		for (int i = 0; i < 30; i++)
			retval.add(getMemMap()[i]);
		
		return retval;
	}	// end of getRuntimeEditMemList()
	
	public void putRuntimeEditMemData(AdcRuntimeEditMemData memData)
	{
		if (memData != null)
		{
			int index = getMapIndex(memData.getDataType());
			// A null entry, or one whose data type has no slot, is dropped silently. A mapped one
			// replaces the current occupant.
			if ((index >= 0) && (index <  30))
				memMap[index] = memData;
		}
	}	// end of putRuntimeEditMemData()
	
	public AdcRuntimeEditMemData getRuntimeEditMemData(int dataType)
	{
		AdcRuntimeEditMemData retval = null;
		int index = getMapIndex(dataType);
		if ((index >= 0) && (index <  30))
			retval = memMap[index];

		return retval;
	}	// end of getRuntimeEditMemData()
	
	public void initRuntimeEditMemMap(Vector baseTagMemSizeList, Vector allocatedTagUnitsList)
	{
		// init size array with default data
		initRuntimeEditMemMap();
		
		// Both lists need at least 30 Integer values in slot order. Element i goes to slot i,
		// including the unmapped slots 18 to 20.
		int counter = 0;
		for (AdcRuntimeEditMemData memData : memMap)
        { 
			memData.setSizeOfBaseTags(((Integer)baseTagMemSizeList.get(counter)).intValue());
			memData.setAllocatedUnits(((Integer)allocatedTagUnitsList.get(counter)).intValue());
			counter++;
		}
	}	// end of initRuntimeEditMemMap()
	
	public void initRuntimeEditMemMap()
	{
		// Replaces any existing array, so earlier entries are discarded. The order here must match
		// getMapIndex. Slots 18 to 20 use the no-argument constructor.
		memMap = new AdcRuntimeEditMemData[30];
		memMap[0] = new AdcRuntimeEditMemData(14,  1);
		memMap[1] = new AdcRuntimeEditMemData(15,  1);
		memMap[2] = new AdcRuntimeEditMemData(16,  1);
		memMap[3] = new AdcRuntimeEditMemData(43,  4);
		memMap[4] = new AdcRuntimeEditMemData(45,  4);
		memMap[5] = new AdcRuntimeEditMemData(46,  4);
		memMap[6] = new AdcRuntimeEditMemData(63,  4);
		memMap[7] = new AdcRuntimeEditMemData(65,  4);
		memMap[8] = new AdcRuntimeEditMemData(66,  4);
		memMap[9] = new AdcRuntimeEditMemData(23,  4);
		memMap[10] = new AdcRuntimeEditMemData(25, 4);
		memMap[11] = new AdcRuntimeEditMemData(26, 4);
		memMap[12] = new AdcRuntimeEditMemData(33, 4);
		memMap[13] = new AdcRuntimeEditMemData(35, 4);
		memMap[14] = new AdcRuntimeEditMemData(36, 4);
		memMap[15] = new AdcRuntimeEditMemData(173, 4);
		memMap[16] = new AdcRuntimeEditMemData(175, 4);
		memMap[17] = new AdcRuntimeEditMemData(176, 4);
		memMap[18] = new AdcRuntimeEditMemData();
		memMap[19] = new AdcRuntimeEditMemData();
		memMap[20] = new AdcRuntimeEditMemData();
		memMap[21] = new AdcRuntimeEditMemData(93,  4);
		memMap[22] = new AdcRuntimeEditMemData(95,  4);
		memMap[23] = new AdcRuntimeEditMemData(96,  4);
		memMap[24] = new AdcRuntimeEditMemData(103, 4);
		memMap[25] = new AdcRuntimeEditMemData(105, 4);
		memMap[26] = new AdcRuntimeEditMemData(106, 4);
		memMap[27] = new AdcRuntimeEditMemData(113, 1);
		memMap[28] = new AdcRuntimeEditMemData(115, 1);
		memMap[29] = new AdcRuntimeEditMemData(116, 1);
	}	// end of initRuntimeEditMemMap()
	
	@Override
	public final String toString()
	{
		StringBuffer retval = new StringBuffer();
		// Output starts with a separator and lists all 30 slots through getRuntimeEditMemList.
		retval.append(", runtimeEditMemMap=");
		retval.append(getRuntimeEditMemList());
		return (retval.toString());
	}	// end of toString()

	public int getMapIndex(int dataType)
	{
		// Stays -1 for any data type not listed. No case reaches slots 18 to 20.
		int index = -1;

		switch (dataType)
		{
			case 14: index =  0; break;
			case 15: index =  1; break;
			case 16: index =  2; break;
			case 43: index =  3; break;
			case 45: index =  4; break;
			case 46: index =  5; break;
			case 63: index =  6; break;
			case 65: index =  7; break;
			case 66: index =  8; break;
			case 23: index =  9; break;
			case 25: index =  10; break;
			case 26: index =  11; break;
			case 33: index =  12; break;
			case 35: index =  13; break;
			case 36: index =  14; break;
			case 173: index =  15; break;
			case 175: index =  16; break;
			case 176: index =  17; break;
			case 93: index =  21; break;
			case 95: index =  22; break;
			case 96: index =  23; break;
			case 103: index =  24; break;
			case 105: index =  25; break;
			case 106: index =  26; break;
			case 113: index =  27; break;
			case 115: index =  28; break;
			case 116: index =  29; break;
		}

		return (index);
	}	// end of getMapIndex()

	public void printTagMemSizes()
	{
		for (int i = 0; i < memMap.length; i++)
		{
			// Throws NullPointerException if any slot is null.
			System.out.println(memMap[i].toString());
		}
	}
}	// end of AdcRuntimeEditMemMap class

package unnamed;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

/**
 * Map dedicated to keep track of data types and any secondary and tertiary
 * data types.
 */
public final class TagDataTypeMap
{
	// primary data type
	private int dataType;

	/**
	 * Used as a set: the keys are type codes and every value is 1.
	 */
	private HashMap typeMap;

	private boolean flag;

    // Used to map between primary data types and their secondary and tertiary types.
    private static Integer [] primaryTypeIds           = new Integer [] {14, 43, 23, 33, 173, 63, 103, 93, 113};
    /**
     * The three arrays are parallel: index i links primary 14 to secondary 15 and tertiary 16.
     * Keep them the same length and order.
     */
    private static Integer [] secondaryTypeIds         = new Integer [] {15, 45, 25, 35, 175, 65, 105, 95, 115};
    private static Integer [] tertiaryTypeIds          = new Integer [] {16, 46, 26, 36, 176, 66, 106, 96, 116};

	public TagDataTypeMap()
	{
        // HashMap to track the data types of a point.
		typeMap = new HashMap();

		// will contain the base data type of the point
		dataType = 0;
	}

	/**
	 * Creates a type map wrapper from another type map object.
	 *
	 * @param cpy other type map
	 */
	public TagDataTypeMap(final TagDataTypeMap cpy)
	{
		// HashMap.clone copies the table but shares the key objects.
		typeMap = (HashMap) cpy.typeMap.clone();
		dataType = cpy.dataType;
		flag = cpy.flag;
	}

	/**
	 * Creates a type map wrapper from a list.
	 *
	 * @param types list of types
	 */
	public TagDataTypeMap(final List types)
	{
		this();

		addTypes(types);
	}

	/**
	 * Creates a type map wrapper from a tag data type object.
	 *
	 * @param type base type object
	 */
	public TagDataTypeMap(final TagDataType type)
	{
		this();

		flag = type.isInputType();

		// Types are added before the primary is set, and the primary need not be among them.
		addTypes(type.getTypeCodes());
		// set the primary
		dataType = type.getPrimaryTypeCode();
	}

	/**
	 * Creates a type map wrapper from a tag data type object with the flag cleared.
	 * 
	 * @param ignoreIO not used
	 * @param type Tag Data Type object used to instantiate a TagDataTypeMap object
	 */
	public TagDataTypeMap(final boolean ignoreIO, TagDataType type)
	{
	    this();

	    // ignoreIO is not read; the flag is always cleared here.
	    flag = false;

	    addTypes(type.getTypeCodes());
	    // set the primary
	    dataType = type.getPrimaryTypeCode();
	}

	/**
	 * Put supported types into a map for later use.
	 *
	 * @param types supported data types
	 */
	private void addTypes(final List types)
	{
		// A null list adds nothing.
		if (types == null)
		{
			return;
		}

		// save off the types in case we need them later
		for (Iterator itr = types.iterator(); itr.hasNext();)
		{
			Object obj = itr.next();
			typeMap.put(obj, new Integer(1));
		}
	}

	/**
	 * Adds the secondary data type for every primary data type contained in the map.
	 */
	public final void addSecondaryTypes()
	{
		// map the secondary data types
		mapTypes(primaryTypeIds, secondaryTypeIds);
	}

	public final void addTertiaryTypes()
	{
		// map the tertiary data types
		mapTypes(primaryTypeIds, tertiaryTypeIds);
	}

	/**
	 * Removes all primary types from underlying map and, if the 'dataType' field
	 * was removed, switches it to its secondary or tertiary type when present.
	 */
	public final void normalizeDataType()
	{
		// remove old primary types from the map
		for (Integer primaryTypeId: primaryTypeIds)
		{
			// Primaries are removed whether or not their alternates were added, so call
			// addSecondaryTypes or addTertiaryTypes first to keep them.
			typeMap.remove(primaryTypeId);
		}

		// now insure that the data type field is still valid and exists in
		// the map.
		if (!typeMap.containsKey(dataType))
		{
			int type;
			// Example: dataType 43 with 45 in the map becomes 45; with only 46 it becomes 46; with
			// neither it stays 43, though 43 is no longer in the map. A non-primary dataType is
			// left as is.
			if ((type = Arrays.asList(primaryTypeIds).indexOf(dataType)) >= 0 )
			{
				if( typeMap.containsKey(secondaryTypeIds[type]) )
				{
					dataType = secondaryTypeIds[type];
				}
				else if( typeMap.containsKey(tertiaryTypeIds[type]) )
				{
					dataType = tertiaryTypeIds[type];
				}
			}
		}
	}

	/**
	 * Map data types in one array to data types in another array for data types that
	 * exist in cases where the from array type exists.
	 *
	 * @param fromTypes types to convert
	 * @param toTypes target types to convert to
	 */
	private void mapTypes(Integer[] fromTypes, Integer[] toTypes)
	{
		Integer fromDataType;

		for (int i = 0; i < fromTypes.length; i++)
		{
			fromDataType = fromTypes[i];

			// look to see if this point has this data type.  if yes, then
			// add the corresponding type to the map.
			if (typeMap.containsKey(fromDataType))
			{
				// add the corresponding type
				typeMap.put(toTypes[i], 1);
			}
		}
	}

	/**
	 * Sets primary data type.
	 *
	 * @param type data type to set
	 */
	public final void setDataType(int type)
	{
		dataType = type;
	}

	/**
	 * Gets primary data type.
	 *
	 * @return primary data type
	 */
	public final int getDataType()
	{
		return dataType;
	}

	/**
	 * Checks if the map contains any of the primary types that have alternate types.
	 *
	 * @return <code>true</code> map contains at least one primary alternate type; <code>false</code> otherwise
	 */
	public final boolean containsPrimaryType()
	{
		return containsAnyType(Arrays.asList(primaryTypeIds));
	}

	/**
	 * Determines if the map has either a secondary or tertiary type defined.
	 *
	 * @return <code>true</code> if either secondary or tertiary types are defined; <code>false</code> otherwise
	 */
	public final boolean containsAnyAlternate()
	{
		return containsAnyType(Arrays.asList(secondaryTypeIds)) ||
			containsAnyType(Arrays.asList(tertiaryTypeIds));
	}

	/**
	 * Internal utility method.  Checks to see if any types match the ones in the specified list.
	 *
	 * @param typeList list of types to check
	 * @return <code>true</code> if any of the specified types exist in this map; <code>false</code> otherwise.
	 */
	private boolean containsAnyType(List typeList)
	{
		for( Iterator typeIter = typeList.iterator(); typeIter.hasNext(); )
		{
			if( containsType(((Integer)typeIter.next()).intValue()) )
      	{
      		return true;
      	}
   	}

        return false;
	}

	/**
	 * Checks if underlying map contains a data type.
	 *
	 * @param id data type ID to lookup
	 *
	 * @return <code>true</code> if underlying map contains <code>id</code>
	 */
	public final boolean containsType(int id)
	{
		// Keys are Integer, so lookups box the int.
		return typeMap.containsKey(new Integer(id));
	}

  /**
   * Exposes the types of the internal map.
   *
   * @return key set of the type map.
   */
	public final Set getTypes()
	{
		// Returns the live key set, so removing from it changes this map.
		return typeMap.keySet();
	}

	/**
	 * Sets the flag.
	 */
	public final void setFlag(boolean isinput)
	{
		flag = isinput;
	}

  /**
   * Gets the flag.
   *
   * @return the flag value
   */
	public final boolean isFlag()
	{
		return flag;
	}

	@Override
    public final String toString()
	{
		StringBuffer sb = new StringBuffer(64);

		sb.append("AdcTagDataTypeMap:  ");
		// Writes one line per type key, in HashMap iteration order.
		for (Iterator j = typeMap.keySet().iterator(); j.hasNext();)
		{
			sb.append("DataType = ");
			sb.append(j.next());
			sb.append("\n");
		}

		return sb.toString();
	}
}

package unnamed;

import com.renlalio.common.model.tag.AdcTag;

import java.util.HashMap;

/**
 * Validates tag Modbus addresses against function codes. Each range spans 65536 addresses, with
 * the table selected by the leading digit (0, 1, 3, 4).
 */
public final class ModbusAddressFilter
{
	//========================================================================
	//== FIELDS
	//========================================================================
	// Modbus address ranges
	private static int[] coilRange = {1,65536};
	private static int[] discreteInputRange = {100001,165536};
	private static int[] inputRegisterRange = {300001,365536};
	private static int[] holdingRegisterRange = {400001,465536};

	// Supported codes for non-holding register tags
	private static int[] allowedCodesA = {12,14,15,16};				// Coil
	private static int[] allowedCodesB = {11,180};					// Discrete Input
	private static int[] allowedCodesC = {41,61};					// Input Register

	// Supported codes for holding register tags
	private static int[] allowedCodesD =
		{23,25,26,33,35,36,42,43,45,46,62,63,65,66,73,75,76,93,95,96,103,105,106,113,115,116};

	/**
	 * A tag fits when its start is at least the lower bound and its last address at most the upper
	 * one. For example, 400010-400020 fits only the holding range. Addresses in the gaps, and 0,
	 * fit no range.
	 */
	private static boolean inCoilRange(AdcTag tag)
	{
		int startAddr = tag.getModbusStartAddr();
		int lastAddr = tag.getModbusLastAddr();
		if (startAddr < coilRange[0] || lastAddr > coilRange[1])
			return false;
		else
			return true;
	}

	private static boolean inDiscreteRange(AdcTag tag)
	{
		int startAddr = tag.getModbusStartAddr();
		int lastAddr = tag.getModbusLastAddr();
		if (startAddr < discreteInputRange[0] || lastAddr > discreteInputRange[1])
			return false;
		else
			return true;
	}

	private static boolean inInputRange(AdcTag tag)
	{
		int startAddr = tag.getModbusStartAddr();
		int lastAddr = tag.getModbusLastAddr();
		if (startAddr < inputRegisterRange[0] || lastAddr > inputRegisterRange[1])
			return false;
		else
			return true;
	}

	private static boolean inHoldingRange(AdcTag tag)
	{
		int startAddr = tag.getModbusStartAddr();
		int lastAddr = tag.getModbusLastAddr();

		if (startAddr < holdingRegisterRange[0] ||
			lastAddr > holdingRegisterRange[1])
			return false;
		else
			return true;
	}

	//========================================================================
	//== MODBUS ADDRESS METHODS
	//========================================================================

	/**
	 *	<P>Copy the Modbus Address properties of the source tag into the
	 *  properties map. Before copying, make sure both tags are in the same
	 *  Modbus address range.</P>
	 *
	 *	@param destTag the tag compared against the source tag
	 *  @param srcTag the tag the Modbus Address is copied from
	 *  @param propertiesMap a map of tag properties
	 *
	 */
	public static void copyModbusAddresses(AdcTag destTag,AdcTag srcTag,HashMap propertiesMap)
	{
		//	Verify the arguments.
		if ( (destTag == null) ||
			 (srcTag == null))
		{
			// With a null tag nothing is copied and propertiesMap is untouched. Otherwise
			// propertiesMap must be non-null whenever both tags share a range.
			return;
		}

		// Make sure the destination tag and source tag is in the same Modbus address range
		if ( inCoilRange(destTag) && inCoilRange(srcTag) ||
			 inDiscreteRange(destTag) && inDiscreteRange(srcTag) ||
			 inInputRange(destTag) && inInputRange(srcTag) ||
			 inHoldingRange(destTag) && inHoldingRange(srcTag))
		{
			// Copy the source Modbus Address into the map
			int startAddr = srcTag.getModbusStartAddr();
			int lastAddr = srcTag.getModbusLastAddr();
			// Only the map is updated; destTag itself is never changed here.
			propertiesMap.put("ModbusStartAddr",new Integer(startAddr));
			propertiesMap.put("ModbusLastAddr",new Integer(lastAddr));
		}
	}

	/**
	 *	<P>Clear the Modbus Address if it's in a supported range but not supported
	 *	by the specified function code.</P>
	 *
	 *	@param tag the tag to be checked
	 *
	 */
	public static void clearDisallowedAddress(AdcTag tag,int functionCode)
	{
		//Verify the tag.
		if (tag == null) return;

		// check if Modbus address is in Coil range
		if (inCoilRange(tag))
		{
			boolean codeAllowed = false;
			// Make sure the function code is allowed
			for (int i = 0;i < allowedCodesA.length;i++)
			{
				if (allowedCodesA[i] == functionCode)
				{
					codeAllowed = true;
					break;
				}
			}
			// A disallowed code clears both addresses to 0, which lies outside every range, and
			// stops further checks.
			if (!codeAllowed)
			{
				tag.setModbusStartAddr(0);
				tag.setModbusLastAddr(0);
				return;
			}
		}

		// check if Modbus address is in Discrete Input range
		if (inDiscreteRange(tag))
		{
			boolean codeAllowed = false;
			// Make sure the function code is allowed
			for (int i = 0;i < allowedCodesB.length;i++)
			{
				if (allowedCodesB[i] == functionCode)
				{
					codeAllowed = true;
					break;
				}
			}
			if (!codeAllowed)
			{
				tag.setModbusStartAddr(0);
				tag.setModbusLastAddr(0);
				return;
			}
		}

		// check if Modbus address is in Input Register range
		if (inInputRange(tag))
		{
			boolean codeAllowed = false;
			// Make sure the function code is allowed
			for (int i = 0;i < allowedCodesC.length;i++)
			{
				if (allowedCodesC[i] == functionCode)
				{
					codeAllowed = true;
					break;
				}
			}
			if (!codeAllowed)
			{
				tag.setModbusStartAddr(0);
				tag.setModbusLastAddr(0);
				return;
			}
		}

		// check if Modbus address is in Holding Register range
		if (inHoldingRange(tag))
		{
			// The holding range has its own code list. A tag in no range is left unchanged.
			boolean codeAllowed = false;
			// Make sure the function code is allowed
			for (int i = 0;i < allowedCodesD.length;i++)
			{
				if (allowedCodesD[i] == functionCode)
				{
					codeAllowed = true;
					break;
				}
			}
			if (!codeAllowed)
			{
				tag.setModbusStartAddr(0);
				tag.setModbusLastAddr(0);
				return;
			}
		}
	}
}

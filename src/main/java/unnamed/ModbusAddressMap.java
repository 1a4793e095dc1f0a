/*
 * Splits tags' Modbus address ranges into banks and works out how much address space a tag takes.
 * buildRanges fills the static ranges list from the tags and sorts it. Each bank getter then walks
 * that list and picks ranges by start address: coils below 100000, discrete inputs 100000 to
 * 299999, input registers 300000 to 399999, and holding registers 400000 and up. It turns the
 * picked ranges into zero-based offsets within the bank. The size methods count a tag's address
 * size from its data type, string length and array dimensions.
 */
package unnamed;

import com.renlalio.common.model.instruction.AdcDataOperand;
import com.renlalio.common.model.tag.AdcAbstractTag;
import com.renlalio.common.model.tag.AdcArray1D;
import com.renlalio.common.model.tag.AdcArray2D;
import com.renlalio.common.model.tag.AdcArrayTag;
import com.renlalio.common.model.tag.AdcModbusAddress;
import com.renlalio.common.model.tag.AdcString;
import com.renlalio.common.model.tag.AdcTag;

import java.util.Collections;
import java.util.Vector;

public final class ModbusAddressMap
{
	/**
	 * Every method shares this list, and it is null until buildRanges runs, so the bank getters
	 * need buildRanges called first.
	 */
	private static Vector ranges = null;

	public static Vector getCoils()
	{
		Vector coilVector = new Vector();

		for (int i = 0; i < ranges.size(); ++i)
		{
			AddrRange range = (AddrRange) ranges.get(i);
			int firstAddr = range.startAddr;
			int lastAddr = range.lastAddr;
			// The loop stops at the first range starting at 100000 or above, so it depends on
			// ranges being ordered by start address. Example: 1..16 becomes 0..15.
			if (firstAddr < 100000)
			{
				firstAddr--;
				lastAddr--;
				// The AddrRange objects are rewritten in place, so the shared list holds the
				// shifted values after this call.
				range.startAddr = firstAddr;
				range.lastAddr = lastAddr;
				coilVector.add(range);
			} else
			{
				break;
			}
		}

		return coilVector;
	}

	public static Vector getDiscreteInputs()
	{
		Vector dIVector = new Vector();

		for (int i = 0; i < ranges.size(); ++i)
		{
			AddrRange range = (AddrRange) ranges.get(i);
			int firstAddr = range.startAddr;
			int lastAddr = range.lastAddr;
			if (firstAddr < 100000)
			{
				continue;
			}
			// Example: 100001..100016 becomes 0..15. A start of 300000 or more ends the walk.
			if ((firstAddr < 300000) && (firstAddr >= 100000))
			{
				firstAddr -= 100000;
				lastAddr -= 100000;
				firstAddr--;
				lastAddr--;
				range.startAddr = firstAddr;
				range.lastAddr = lastAddr;
				dIVector.add(range);
			} else
			{
				break;
			}
		}

		return dIVector;
	}

	public static Vector getInputRegisters()
	{
		Vector iRVector = new Vector();

		for (int i = 0; i < ranges.size(); ++i)
		{
			AddrRange range = (AddrRange) ranges.get(i);
			int firstAddr = range.startAddr;
			int lastAddr = range.lastAddr;
			if (firstAddr < 300000)
			{
				continue;
			}
			// Example: 300010..300012 becomes 9..11.
			if ((firstAddr < 400000) && (firstAddr >= 300000))
			{
				firstAddr -= 300000;
				lastAddr -= 300000;
				firstAddr--;
				lastAddr--;
				range.startAddr = firstAddr;
				range.lastAddr = lastAddr;
				iRVector.add(range);
			} else
			{
				break;
			}
		}

		return iRVector;
	}

	public static Vector getHoldingRegisters()
	{
		Vector hRVector = new Vector();

		for (int i = 0; i < ranges.size(); ++i)
		{
			AddrRange range = (AddrRange) ranges.get(i);
			int firstAddr = range.startAddr;
			int lastAddr = range.lastAddr;
			// There is no upper bound here: every range from 400000 up is taken. Example:
			// 400001..400004 becomes 0..3.
			if (firstAddr < 400000)
			{
				continue;
			}
			firstAddr -= 400000;
			lastAddr -= 400000;
			firstAddr--;
			lastAddr--;
			range.startAddr = firstAddr;
			range.lastAddr = lastAddr;
			hRVector.add(range);
		}

		return hRVector;
	}

	public static Vector buildRanges(AdcModbusAddress modbusAddress, Vector tagVector)
	{
		ranges = new Vector();

		for (int i = 0; i < tagVector.size(); ++i)
		{
			AdcTag tag = (AdcTag) tagVector.get(i);
			String pxName = tag.getSystemId();
			long pxAddr = AddressCodec.encodeAddress(pxName);

			int dataType = tag.getDataType();
			int startAddr = tag.getModbusStartAddr();
			int lastAddr = tag.getModbusLastAddr();
			int bytes = modbusAddress.getAddressSize(dataType);
			// When getAddressSize returns 0, the size falls back to the span. Example:
			// 40001..40010 gives 10.
			if (bytes == 0)
			{
				bytes = lastAddr - startAddr + 1;
			}
			// A tag gets no range if it has no start address or if its last address is before its
			// start.
			if ((startAddr != 0) && (lastAddr >= startAddr))
			{
				AddrRange range = new AddrRange(startAddr, lastAddr, bytes, pxAddr, dataType);
				ranges.add(range);
			}
		}

		// Sorting uses AddrRange's natural order, so AddrRange must be Comparable.
		Collections.sort(ranges);

		return ranges;
	}

	public static int getTagAddressSize(AdcModbusAddress adcModbusAddr, AdcAbstractTag adcAbsTag)
	{
		int size;
		boolean bolBitTag = TagUtils.isBitTag(adcAbsTag);

		// Bit tags skip the type switch and are sized as arrays, so they must be AdcTag instances.
		if (!bolBitTag)
		{
			if (adcAbsTag instanceof AdcTag)
			{
				AdcTag adcTag = (AdcTag) adcAbsTag;

				switch (adcTag.getDataType())
				{
					case 1:
					case 2:
					case 3:
					case 4:
					case 11:
					case 12:
					case 14:
					case 23:
					case 33:
					case 41:
					case 42:
					case 43:
					case 61:
					case 62:
					case 63:
					case 93:
					case 103:
					case 141:
					case 142:
					case 151:
					case 152:
					case 173:
						size = adcModbusAddr.getAddressSize(adcTag.getDataType());
						break;

					// string types: one register per two characters
					case 113:
					case 160:
						// The length comes from the tag's initial AdcString value. Example: 7
						// characters take 4.
						AdcString adcString = (AdcString) ((AdcTag) adcAbsTag).getInitValue();
						size = wordsFor(adcString.getNumChars());
						break;
					default:
						size = 0;
						break;
				}
			} else
			{
				// An array tag is sized by the AdcTag its reference points to. An unset reference,
				// or data that is not an AdcTag, gives 0.
				if (adcAbsTag instanceof AdcArrayTag)
				{
					AdcArrayTag adcArrayTag = (AdcArrayTag) adcAbsTag;
					AdcDataOperand adcDataOperand = adcArrayTag.getArrayTagRef();
					Object oData = null;
					if (adcDataOperand != null)
					{
						oData = adcDataOperand.getData();
					}

					if (oData instanceof AdcTag)
					{
						size = getArrayTagAddressSize(adcModbusAddr, (AdcTag) oData);
					} else
					{
						size = 0;
					}
				} else
				{
					size = 0;
				}
			}
		} else
		{
			size = getArrayTagAddressSize(adcModbusAddr, (AdcTag) adcAbsTag);
		}
		return size;
	}

	static int getArrayTagAddressSize(AdcModbusAddress adcModbusAddr, AdcTag adcTag)
	{
		int size;

		switch (adcTag.getDataType())
		{
			// one-dimensional arrays
			case 15:
			case 25:
			case 35:
			case 45:
			case 65:
			case 95:
			case 105:
			case 175:
				AdcArray1D adcArray1D = (AdcArray1D) adcTag.getInitValue();
				int addressSize = adcModbusAddr.getAddressSize(adcTag.getDataType());
				// Example: an element size of 2 and 10 columns give 20.
				size = addressSize * adcArray1D.getCols();
				break;

			// two-dimensional arrays
			case 16:
			case 26:
			case 36:
			case 46:
			case 66:
			case 96:
			case 106:
			case 176:
				AdcArray2D adcArray2D = (AdcArray2D) adcTag.getInitValue();
				int rowCount = adcArray2D.getRows();
				int colCount = adcArray2D.getCols();
				int dataTypeSize = adcModbusAddr.getAddressSize(adcTag.getDataType());
				// Example: an element size of 2, 3 rows and 4 columns give 24.
				size = dataTypeSize * rowCount * colCount;
				break;

			// one-dimensional string array
			case 115:
				AdcArray1D adcWStringArray1D = (AdcArray1D) adcTag.getInitValue();
				// Only element 0's length is read, so every element is counted at that length.
				// Example: 5 characters and 4 columns give 3 × 4 = 12.
				AdcString adcWString1D = (AdcString) adcWStringArray1D.get(0);
				int wsNumChars = wordsFor(adcWString1D.getNumChars());
				size = wsNumChars * adcWStringArray1D.getCols();
				break;

			// two-dimensional string array
			case 116:
				AdcArray2D adcWStringArray2D = (AdcArray2D) adcTag.getInitValue();
				AdcString adcWString2D = (AdcString) adcWStringArray2D.get(0, 0);
				int wsRowCount = adcWStringArray2D.getRows();
				int wsColCount = adcWStringArray2D.getCols();
				int wsArrayInstBytes = wordsFor(adcWString2D.getNumChars());
				size = wsArrayInstBytes * wsRowCount * wsColCount;
				break;

			default:
				size = 0;
				break;
		}
		return size;
	}

	private static int wordsFor(int byteLength)
	{
		// Integer division plus one for an odd remainder rounds up: 5 gives 3, 4 gives 2, 0 gives
		// 0.
		int words = byteLength / 2;
		if ((byteLength % 2) > 0)
		{
			words++;
		}
		return words;
	}
}

/*
 * Static helpers that copy an array into a Vector and write an int as big-endian bytes into a
 * buffer.
 */
package unnamed;

import java.util.Arrays;
import java.util.Vector;

public final class ArrayUtil
{
	public static Vector toVector(Object[] elements)
	{
		if (null == elements)
		{
			// A null array gives null, not an empty Vector; null elements are dropped, so the
			// result can be shorter than the input.
			return null;
		}

		Vector result = new Vector();
		for (int i = 0; i < elements.length; ++i)
		{
			if (null != elements[i])
			{
				result.addElement(elements[i]);
			}
		}

		return result;
	}

	public static void writeIntBytes(byte[] buffer, int offset, int length, int value)
	{
		// For fields wider than four bytes, the leading bytes are zeroed. For example, length 6 at
		// offset 0 zeroes bytes 0 and 1, and the value goes in bytes 2 to 5.
		if (length > 4)
		{
			int end = offset + length - 4;
			Arrays.fill(buffer, offset, end, (byte)0);
			offset = end;
			length = 4;
		}

		for (int i = 0; i < length; ++i)
		{
			// The most significant byte is written first, and widths under four keep only the low
			// bytes: length 2 with value 0x01020304 writes 0x03 then 0x04.
			buffer[offset++] = (byte)(value >> 8 * (length - i - 1));
		}
	}
}

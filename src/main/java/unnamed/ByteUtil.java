/*
 * Static helpers that read big-endian integers and byte ranges from a byte array, returning 0 or
 * null when the array itself is null; offsets are not checked, so an out-of-range index throws
 * ArrayIndexOutOfBoundsException.
 */
package unnamed;

import com.renlalio.common.model.plc.AdcModule;

import java.util.Vector;

public class ByteUtil {
	
	protected ByteUtil() {}
	
	public Object createData( AdcModule module, int handleId, Vector variables, DataBlock dataBlock ) {
		return null;
	}
   
	public static byte readByte( byte[] data, int offset ) {
		
		if( data != null ) {
			return data[offset];
		}
		else return 0;
	}

	public static byte[] readBytes( byte[] data, int offset, int len ) {
		if( data != null ) {
			final byte[] bytes = new byte[len];
			for (int i = 0; i < len; i++) {
				bytes[i] = data[offset+i];
			}
			return bytes;
		}
		else return null;
	}
	
	public static int readInt( byte[] data, int offset ) {
		if( data != null ) {
			// Each byte is masked with 0xff before shifting to stop sign extension; e.g. bytes 00
			// 00 01 FF give 256 + 255 = 511, where the unmasked sum would be 255.
			return( ((data[offset] & 0xff) << 24) +
					((data[offset+1] & 0xff) << 16) +
					((data[offset+2] & 0xff) << 8) +
					(data[offset+3] & 0xff) );

		}
		else return 0;

	}

	public static long readLong( byte[] data, int offset ) {
		if( data != null ) {
			// Each byte is cast to long before its shift, because an int shift by 56 would use
			// only the low five bits of the count.
			return( (((long) (data[offset] & 0xff) << 56) +
					((long) (data[offset+1] & 0xff) << 48) +
					((long) (data[offset+2] & 0xff) << 40) +
					((long) (data[offset+3] & 0xff) << 32) +
					((long) (data[offset+4] & 0xff) << 24) +
					((long) (data[offset+5] & 0xff) << 16) +
					((long) (data[offset+6] & 0xff) << 8) +
					 (long) (data[offset+7] & 0xff) ));

		}
		else return 0;

		
	}

	/** Return a sub-array of length <code>size</code>, starting at location
	 *                  <code>start</code> from within <code>src</code>, or an empty
	 *                  array if that range is not valid.
	 */
	public static byte [] subArray(final byte [] src, final int start, final int size)
	{
		// An invalid range yields an empty array, not null; e.g. length 10, start 8, size 4 needs
		// 12 bytes, so the result is empty.
		if (start < 0 || size <= 0 || src == null || src.length < start + size)
		{
			return new byte[0];
		}
		final byte [] result = new byte[size];
		for (int j = 0; j < size; ++ j)
		{
			result[j] = src[start + j];
		}
		return result;
	}

}

package unnamed;

import com.renlalio.common.model.plc.AdcModule;

import java.util.Vector;

/**
 * Big-endian readers. A null array gives 0 (null for readBytes); an offset past the end throws
 * ArrayIndexOutOfBoundsException.
 */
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
			// Masking with 0xff stops negative bytes from sign-extending. Bytes 00 00 01 02 give
			// 258; FF FF FF FE give -2.
			return( ((data[offset] & 0xff) << 24) +
					((data[offset+1] & 0xff) << 16) +
					((data[offset+2] & 0xff) << 8) +
					(data[offset+3] & 0xff) );

		}
		else return 0;

	}

	public static long readLong( byte[] data, int offset ) {
		if( data != null ) {
			// Each byte is widened to long before shifting, because an int shift by 32 or more
			// only uses the low five bits of the shift distance.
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

}

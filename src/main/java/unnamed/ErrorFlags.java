package unnamed;

/**
 * Error flags held in the first byte of the frame data
 */
public final class ErrorFlags extends ProtocolFrame {

	
	/**
	 * Prohibits the use of the default constructor
	 */
	@SuppressWarnings("unused")
	private ErrorFlags() {
	}

	
	/**
	 * Constructs a new set of error flags from the specified byte array.
	 * 
	 * @param src the array, containing enough data to fill the set of error flags
	 * @param start not used
	 */
	public ErrorFlags(byte[] src, int start) {
		// start is not passed on to the superclass.
		super(src);
	}
	
	
	/**
	 * Returns the text representation including the error flags
	 */
	@Override
	public final String toString() {
		StringBuffer buffer = new StringBuffer();
		buffer.append(super.toString());
		buffer.append(", criticalErrorFlag=");
		// Only bits 7 down to 3 of byte 0 are reported, bit 7 first.
		buffer.append(bitAt(7));
		buffer.append(", nonCriticalErrorFlag=");
		buffer.append(bitAt(6));
		buffer.append(", rs232CommErrorFlag=");
		buffer.append(bitAt(5));
		buffer.append(", rs485CommErrorFlag=");
		buffer.append(bitAt(4));
		buffer.append(", ethernetCommErrorFlag=");
		buffer.append(bitAt(3));
		return buffer.toString();
	}

	
	/**
	 * Returns the bit at the specified index of the first byte
	 */
	private byte bitAt(int index) {
		byte b = getByte(0);
		// The shift sign-extends negative bytes, but the mask keeps just the lowest bit, so the
		// result is always 0 or 1. For example, 0xA8 gives bit 7 = 1, bit 6 = 0, bit 5 = 1.
		b = (byte)(b >> index);
		b = (byte)(b & 0x01);
		return b;
	}
	

}

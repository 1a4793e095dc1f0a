package unnamed;

/**
 * Frame that holds an access record reply.
 */
public final class AccessRecord extends ProtocolFrame {
		
	/**
	 * 
	 * @param buf a byte[] with the bytes from which to initialize the ProtocolFrame
	 * @param rsize the size of the record; not used.
	 */
	public AccessRecord(byte[] buf, int rsize) {
		super(buf);
	}

	/** Get the data bytes whose length is stored at offset 4. */
	public final byte[] routeToString() {
		// The length is an int at offset 4 and the data starts at offset 8. Zero or a negative
		// length gives an empty array.
		int i = getInt(4);
		if (i > 0) {
			return getBytes(8, i);
		} else {
			return new byte[0];
		}
	}
	
	public final String toString() {
		StringBuffer buf = new StringBuffer();
		buf.append(super.toString());
		buf.append(", action=");
		buf.append(getShort(0));
		buf.append(", result=");
		buf.append(getByte(2));
		// The action short is at offset 0 and the result byte at offset 2. For result 1 with
		// action 2, the 7 bytes from offset 4 print as a 16-bit value followed by five single
		// bytes, shown signed.
		if ((getByte(2) == 0x01) && (getShort(0) == 0x0002)) {
			buf.append(", dateTime=");
			byte[] by = getBytes(4,7);
			if (by.length > 0) {
				buf.append(ModbusFrames.readUInt16(by));
				buf.append("-");
				buf.append(by[2]);
				buf.append("-");
				buf.append(by[3]);
				buf.append("@");
				buf.append(by[4]);
				buf.append(":");
				buf.append(by[5]);
				buf.append(":");
				buf.append(by[6]);
			} else {
				buf.append("0000-00-00@00:00:00");
			}
		} else {
			if ((getByte(2) == 0x01) && (getShort(0) == 0x0003)) {
				buf.append(", watchdogTimer=");
				buf.append(getInt(4));
			} else {
				if ((getByte(2) == 0x01) && (getShort(0) == 0x0004)) {
					buf.append(", acctdataLen=");
					buf.append(getInt(4));
				}
			}
		}
		return buf.toString();
	}
}

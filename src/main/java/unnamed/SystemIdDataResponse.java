package unnamed;

public final class SystemIdDataResponse extends ProtocolFrame {
	
	private SystemIdDataResponse() {}
	
	public SystemIdDataResponse(byte[] data, int indexSOH) {
		super(data);	
	}
	
	/* System Identification Data
     byte0:      Data group ID
     byte1:      Status
     byte3:      Number of system ID records
     byte4-...:  System ID records
    */

	public final byte[] getSystemIdData() {
		// The system ID records follow the four header bytes
		int bytesToRead = getPayloadLength() - 4;
		// Four or fewer payload bytes give an empty array rather than a negative length. Example:
		// a 10-byte payload yields 6 record bytes from offset 4.
		if (bytesToRead > 0) {
			// Read the data into a byte array
			return getBytes(4, bytesToRead);
		}
		else {
			return new byte[0];
		}	
	}
	
	@Override
	public final String toString() {		
		StringBuffer sb = new StringBuffer();
		sb.append(super.toString());
		sb.append(", dataGroupId=").append(getByte(0));
		sb.append(", status=").append(getByte(1));
		sb.append(", numSystemIds=").append(getByte(3));
		// Record bytes are dumped only when the count byte is positive.
		if (getByte(3) > 0) {
			sb.append(", systemIdData=[");
			sb.append(DottedAddressCodec.formatBytes(getSystemIdData(), " ", 16));
			sb.append("]");
		}
		return sb.toString();	
	}	
	
}

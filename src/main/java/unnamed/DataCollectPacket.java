package unnamed;

/*
** AdcPLC Target System Data Collect Request
*/

// collect trace request class
final public class DataCollectPacket extends ProtocolFrame
{
	// prohibited constructor
	private DataCollectPacket() {}

	// constructor
	public DataCollectPacket(byte type, byte mode,  short count,
		long enableSysId, long[] targetSysIds)
	{
		// header plus system id array
		super((short) 7,
			(short) 64,
			16 + ((type == 0)? 48 : 24));

		// write top-level parameters
		setByte(0, type); setByte(1, mode);
		// The sample count is a short at offset 2 and the enable ID a long at offset 8. Bytes 4 to
		// 7 are not written here.
		setShort(2, count); setLong(8, enableSysId);

		// write channels array
		int length = (type == 0)? 6 : 3;
		// After the 16-byte header, type 0 carries six 8-byte IDs (48 bytes) and any other type
		// carries three (24 bytes), for a total of 64 or 40.
		setLongs(16, targetSysIds, length);
		// Rewinding leaves the frame positioned at its start for the next reader.
		rewind(); // rewind to start of frame
	}
	// constructor
	public DataCollectPacket(byte[] array, @SuppressWarnings("unused") int size)
	{
		super(array);
	}

	// diagnostic string representation
	@Override
	public final String toString()
	{
		// initialize string buffer
		StringBuffer buf = new StringBuffer();
		buf.append(super.toString());
		buf.append(", dataType=");
		buf.append(getByte(0));
		buf.append(", collectType=");
		buf.append(getByte(1));
		buf.append(", numSamples=");
		buf.append(getShort(2));
		buf.append(", enableSysId=0x");
		buf.append(Long.toHexString(getLong(8)));
		buf.append(", targetSysIds=[");
		// The ID count is derived again from byte 0 by the same rule the constructor uses.
		long[] targetSysIds = getLongs(16,
			(getByte(0) == (byte) 0)? 6 : 3);

		// dump array of system IDs
		int length = (getByte(0) == (byte) 0)? 6 : 3;
		for(int i = 0; i < length; i += 1)
			buf.append("0x" + Long.toHexString(targetSysIds[i]) + ", ");

		buf.append("]");
		return buf.toString();
	}
}

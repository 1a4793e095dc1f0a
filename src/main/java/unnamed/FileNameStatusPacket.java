package unnamed;

public final class FileNameStatusPacket extends ProtocolFrame
{
	// number of bytes received for this packet
	private int packetSize;

	// private constructor for preventing use of superclass one
	private FileNameStatusPacket()
	{
	}

	// public constructor creating a new packet from received bytes
	public FileNameStatusPacket(byte[] bytes, int len)
	{
		super(bytes);
		// The length check in routeToString uses the array length, not len.
		packetSize = (bytes == null) ? 0 : bytes.length;
	}

	// file name stored after the length field, cut at the first zero byte
	public final String routeToString()
	{
		String value = null;
		// The name length is read at offset 12 and must fit in the bytes after offset 16. Example:
		// a 40-byte packet allows up to 24.
		int length = getInt(12);

		if (length <= 0 || length > packetSize - 16)
		{
			return null;
		}

		byte[] bytes = getBytes(16,length);
		int i = 0;

		// Without a zero byte all length bytes are kept. The String uses the platform default
		// charset.
		while (i < bytes.length && bytes[i] != '\0')
		{
			i++;
		}

		value = new String(bytes,0,i);

		return value;
	}

	// standard superclass override
	@Override
	public final String toString()
	{
		StringBuffer buffer = new StringBuffer();

		buffer.append(super.toString());
		buffer.append(", sessionId=");
		buffer.append(getInt(4));
		buffer.append(", status=");
		buffer.append(getInt(8));
		buffer.append(", fileNameLength=");
		buffer.append(getInt(12));
		buffer.append(", fileName=");
		// Prints null when the length field is out of range.
		buffer.append(routeToString());

		return buffer.toString();
	}
}

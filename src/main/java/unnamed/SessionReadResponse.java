package unnamed;

/**
 * Response frame carrying a session ID, a byte count and a status.
 */
public final class SessionReadResponse extends ProtocolFrame
{
	private SessionReadResponse()
        {
        }

	public SessionReadResponse(byte[] bytes, int offset)
        {
		super(bytes);
	}

	@Override
	public final String toString()
        {
		StringBuffer sb = new StringBuffer();
		sb.append(super.toString());

		sb.append(", sessionId=");
		// The session ID is the int at offset 4, bytes read is the int at offset 8, and status is
		// the byte at offset 12.
		sb.append(getInt(4));

		sb.append(", bytesRead=");
		sb.append(getInt(8));

		sb.append(", status=");
		sb.append(getByte(12));

		return sb.toString();
	}

}

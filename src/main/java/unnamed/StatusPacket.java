package unnamed;

/**
 * A status packet.
 */
public final class StatusPacket extends ProtocolFrame
{
	private StatusPacket()
	{
	}

	/**
	 * Constructor.
	 *
	 * @param frameData byte[]
	 * @param flags int
	 */
	public StatusPacket(byte[] frameData, int flags)
	{
		super(frameData);
	}

	/**
	 * Returns the textual representation of this packet.
	 *
	 * @return the text.
	 */
	@Override
	public final String toString()
	{
		StringBuffer text = new StringBuffer();
		text.append(super.toString());
		// Here the status is at byte 4, while the sample packet keeps it at byte 2.
		text.append(", status=").append(getByte(4));
		return text.toString();
	}
}

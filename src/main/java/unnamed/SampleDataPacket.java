package unnamed;

/**
 * A sample data packet. Each sample takes 16 or 20 bytes, depending on the data type.
 */
public final class SampleDataPacket extends ProtocolFrame
{
	private SampleDataPacket()
	{
	}

	/**
	 * Constructor.
	 *
	 * @param frameData byte[]
	 * @param flags int
	 */
	public SampleDataPacket(byte[] frameData, int flags)
	{
		super(frameData);
	}

	public final byte[] routeToString()
	{
		// Data type 0 means 16-byte samples, and any other type 20-byte samples. Samples start at
		// byte 4 and byte 3 holds their count, so 3 samples of type 0 are 48 bytes.
		int sampleSize = getByte(0) == 0 ? 16 : 20;
		return getBytes(4, getByte(3) * sampleSize);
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

		text.append(", dataType=").append(getByte(0));
		text.append(", sampleSeq=").append(getByte(1));
		text.append(", status=").append(getByte(2));
		text.append(", numSamples=").append(getByte(3));

		text.append(", dataSamples=[");
		text.append(DottedAddressCodec.formatBytes(routeToString(), " ", 16));
		text.append("]");
		return text.toString();
	}
}

package unnamed;

/**
 * The response frame (group 0x87, id 0x41) that reports the hardware version (byte 0), the
 * firmware major and minor versions (bytes 1 and 2) and the firmware revision (int at 4).
 */
public final class SampleDataFrame extends ProtocolFrame
{
	/**
	 * Constructor.
	 *
	 * @param frameData byte[]
	 * @param flags int
	 */
	public SampleDataFrame(byte[] frameData, int flags)
	{
		super(frameData);
	}
}

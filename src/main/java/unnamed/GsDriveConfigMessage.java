package unnamed;

/**
 * Reply 81/89 to a GsDriveNodeMessage: the drive category is the short at offset 4 and the
 * drive id the short at offset 6.
 */
public final class GsDriveConfigMessage
	extends ProtocolFrame
{
	public GsDriveConfigMessage(byte[] data, int off)
 	{
		super(data);
	}
}

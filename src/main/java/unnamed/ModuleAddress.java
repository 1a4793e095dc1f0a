package unnamed;

/**
 * Wrapper for a series of numeric values that locate a module instance:
 * group, base and slot number plus the configuration version.
 */
public final class ModuleAddress
	extends ProtocolFrame
{
	/**
	 * Private no-argument constructor; instances are built only from a byte buffer.
	 */
	private ModuleAddress()
	{
	}

	public ModuleAddress(byte[] bytebuffer, int index)
	{
		super(bytebuffer);
	}
	
	@Override
	public final String toString()
	{
		StringBuffer sb = new StringBuffer();
		sb.append(super.toString());
		sb.append(", groupNumber="+getByte(0));
		sb.append(", baseNumber="+getByte(1));
		sb.append(", slotNumber="+getByte(2));
		// Bytes 0 to 2 hold group, base and slot; the config version is read as an int starting at
		// offset 4.
		sb.append(", configVersion="+getInt(4));
		return sb.toString();
	}
}

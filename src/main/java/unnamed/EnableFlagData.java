package unnamed;

/**
 * A reply frame carrying an enabled flag.
 * 
 */
public final class EnableFlagData
    extends ProtocolFrame
{
	
	/**
	 * Prohibit default constructor.
	 * 
	 */
	private EnableFlagData()
	{
		// Private so that a frame is always built from received bytes.
		super();
	}

	/**
	 * Call the super-class constructor.
	 * 
	 * @param frame  the bytes received in a frame.
	 */
	public EnableFlagData(byte[] frame, int  read)
	{
		// The read argument is not used. Only the frame bytes are passed on.
		super(frame);
	}
		
	/**
	 * Return whether the enabled flag (byte 3) is set.
	 */
	public boolean routeToString()
	{
		boolean  result = false;
		
		// Only exactly 1 counts as enabled. Any other byte value reads as false.
		if (getByte(3) == (byte)1) {
			result = true;
		}
		return result;
	}
	
	/**
	 * Return a string for the reply frame.
	 * 
	 * @return a string for the reply frame.
	 */
	@Override
	public String  toString()
	{
		StringBuffer  result = new StringBuffer();
		
		result.append(super.toString());
		
		result.append(", enabled=");
		result.append(routeToString());
		return result.toString();
	}
}

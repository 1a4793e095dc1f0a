package unnamed;

public final class GsDriveNodeMessage extends ProtocolFrame
{
	public GsDriveNodeMessage() {
		
	}
	public GsDriveNodeMessage(
		byte gsDriveNodeNumber)
	{
		// The frame is built with a 4-byte data size, and the drive node number is stored at byte
		// 0.
		super((short) 1, (short) 137, 4);
		setByte(
			0,
			gsDriveNodeNumber);
		rewind();
	}
	/**
	 * Creates a GsDriveNode message from the route.
	 *
	 * @param route a sized Route containing the data for the
	 *        GsDriveNode message.
	 */
	public GsDriveNodeMessage(byte route[], int l)
	{
		// The length argument is ignored; byte 0 of the route is what toString reports as the
		// drive node number.
		super(route);
	}

    /**
     * Returns the String representation of this message.
     *
     * @return the String representation of this message.
     */
    public final String toString()
    {
        StringBuffer sb = new StringBuffer();
        sb.append(super.toString());
        sb.append(", gsDriveNodeNumber=");
        sb.append(getByte(0));
        return sb.toString();
    }
}

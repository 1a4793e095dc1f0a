package unnamed;

/**
* This class specializes the <code>ByteMessage</code> class for
* breakpoint status messages.
**/

public final class BreakpointStatusPacket extends ByteMessage
{
	// prohibited constructor
	private BreakpointStatusPacket() {}

	// constructors
	public BreakpointStatusPacket(byte[] view, int length)
	{
		// The length argument is not used, and the whole view is the message.
		super(view);
	}

	// diagnostic string representation
	@Override
	public final String toString()
	{
		// encode breakpoint data into lines
		StringBuffer buf = new StringBuffer();
		buf.append(super.toString());
		buf.append(", breakpoint=0x");
		// The breakpoint is the int at offset 0, and the status is the int at offset 4.
		buf.append(Integer.toHexString(getInt(0)));
		buf.append(", status=");
		buf.append(getInt(4));

		// return formatted breakpoint message
		return buf.toString();
	}
}

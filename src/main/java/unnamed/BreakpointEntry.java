package unnamed;

/**
 * A breakpoint message holding the breakpoint and its status.
 */
public final class BreakpointEntry extends ByteMessage {
	/**
	 * Disable empty constructor
	 */
	private BreakpointEntry(){
		//disable instantiation
	}

	/**
	 * Creates a new breakpoint definition
	 * @param data - incoming raw message data
	 * @param offset - unused
	 */
	public BreakpointEntry(final byte[] data, final int offset) {
		super(data);
	}

	/**
	 * Dumps the contents of the breakpoint to a string
	 * @return String represent the message data
	 */
	@Override
	public String toString() {
		final StringBuffer output = new StringBuffer();
		output.append(super.toString());
		output.append(", breakpoint=0x");
		// Hex without zero padding, for example 255 prints as "0xff"; negative values print as
		// eight hex digits. Status prints in decimal.
		output.append(Integer.toHexString(getInt(0)));
		output.append(", status=");
		output.append(getInt(4));
		return output.toString();
	}
}

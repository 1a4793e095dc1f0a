package unnamed;

/**
 * Sets a break point in the ladder diagram
 */
public final class BreakpointInstruction
	extends ByteMessage
{
	/**
	 * The private constructor means every instance is built from a breakpoint index or from raw
	 * bytes.
	 */
	private BreakpointInstruction()
	{
	}

	/**
	 * Constructs the breakpoint message
	 * @param breakpoint the instruction index
	 */
	public BreakpointInstruction(int breakpoint)
	{
		super(3,4);
		setInt(0, breakpoint);
		rewind();
	}
	
	/**
	 * Constructs the breakpoint instruction
	 * @param array the array
	 * @param offset the offset
	 */
	public BreakpointInstruction(byte[] array, int offset)
	{
		super(array);
	}
	
	/**
	 * @return a string representation
	 */
	public final String toString()
	{
		StringBuffer msg=new StringBuffer();
		msg.append(super.toString());
		msg.append(", breakpoint=0x");
		// Printed in hex, e.g. breakpoint 26 shows as 0x1a.
		msg.append(Integer.toHexString(getInt(0)));
		return msg.toString();
	}
}

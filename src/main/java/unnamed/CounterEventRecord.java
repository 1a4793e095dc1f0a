package unnamed;

/**
 * Counter Event Control Event Record.
 */
public final class CounterEventRecord extends ProtocolFrame
{
	/**
	 * Default constructor.
	 */

	private CounterEventRecord()
	{
		super();
	}

	/**
	 * Constructor from raw frame bytes.
	 * 
	 * @param buf
	 *            byte array containing frame
	 * @param offset
	 *            unused.
	 */
	public CounterEventRecord(byte[] buf, int offset)
	{
		// offset is ignored, and the frame is read from the start of buf.
		super(buf);
	}

	/**
	 * Creates string representation.
	 * 
	 * @return string
	 */
	@Override
	public final String toString()
	{
		StringBuffer buf = new StringBuffer();
		buf.append(super.toString());
		buf.append(", counter=");
		// Layout: counter is a short at 0, eventUpdate a short at 2, and eventMode an int at 4,
		// shown in hex.
		buf.append(this.getShort(0));
		buf.append(", eventUpdate=");
		buf.append(this.getShort(2));
		buf.append(", eventMode=");
		buf.append("0x" + Integer.toHexString(this.getInt(4)));
		return buf.toString();
	}
}

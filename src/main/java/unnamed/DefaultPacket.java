/*
 * A frame with no fields of its own; it is built from fixed header values and rewound, or built
 * from received bytes.
 */
package unnamed;

/**
 * Default packet.
 */
public final class DefaultPacket extends ProtocolFrame
{
	public DefaultPacket()
	{
		super((short) 1, (short) 244, 0);
		rewind();
	}
	
	public DefaultPacket(byte[] the_data, int the_size)
	{
		super(the_data);
	}
	
	/**
	 * textual conversion method
	 */
	public String toString()
	{
		StringBuffer b = new StringBuffer();
		b.append(super.toString());
		return b.toString();
	}
}

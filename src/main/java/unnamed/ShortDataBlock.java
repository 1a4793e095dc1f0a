/*
 * ProtocolFrame built either from fixed header values with a short of 4 written at position 0, or
 * from a supplied byte array; its toString is the superclass text.
 */
package unnamed;

public final class ShortDataBlock extends ProtocolFrame {

	public ShortDataBlock()
	{
		super((short)13, (short)33, 0x04);
		setShort(0, (short)4);
		rewind();
	}
	
	public ShortDataBlock(byte[] data, int offset)
	{
		super(data);
	}
	
	@Override
	public final String toString()
	{
		StringBuffer out = new StringBuffer();
		out.append(super.toString());
		return out.toString();
	}

}

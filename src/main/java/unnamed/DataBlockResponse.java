/*
 * Response frame holding a block of memory: it has action and status bytes at offsets 0 and 1, the
 * block size as a short at 2, an address as an int at 4, and the data starting at 8.
 */
package unnamed;

public final class DataBlockResponse extends ProtocolFrame
{
	private DataBlockResponse()
	{
		super();
	}
	
	public DataBlockResponse(byte[] frame,int offset)
	{
		super(frame);
	}
	
	public final byte[] getDataBlock()
	{
		// If the size field at offset 2 is 16, this returns bytes 8 through 23.
		return getBytes(0x8, (int) getShort(0x2));
	}
	
	@Override
	public final String toString()
	{
		StringBuffer b = new StringBuffer();
		b.append(super.toString());
		b.append(", action=");
		b.append(getByte(0));
		b.append(", status=");
		b.append(getByte(1));
		if(getByte(0)==1)
		{
			b.append(", dataBlkSize=");
			b.append(getShort(2));
			b.append(", memAddr=0x");
			b.append(Integer.toHexString(getInt(4)));
			b.append(", dataBlk=[");
			b.append(DottedAddressCodec.formatBytes(this.getDataBlock(), " ", 16));
			b.append("]");
		}
		return b.toString();
	}	
}

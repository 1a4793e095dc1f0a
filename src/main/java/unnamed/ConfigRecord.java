/*
 * Reads fixed byte offsets from a frame buffer for display: single bytes at 0 to 3 and 8, a 16-bit
 * size at 10, and data from 12 sized by it.
 */
package unnamed;

public final class ConfigRecord extends ProtocolFrame
{
	public
	ConfigRecord(byte [] buf, int offset)
	{
		super(buf);
	}
	
	//---------------------------------------------------------------------------------------------
	// Accessors
	//---------------------------------------------------------------------------------------------
	
	public final byte []
	routeToString()
	{
		// Takes bytes starting at offset 12, sized by the short read at offset 10 and cast to int.
		return this.getBytes(12, (int) this.getShort(10));
	}
	
	//---------------------------------------------------------------------------------------------
	// To string
	//---------------------------------------------------------------------------------------------
		
	public final String
	toString()
	{
		// Appends the parent's text, then each header field read by offset, then the data bytes
		// inside brackets.
		StringBuffer buf = new StringBuffer();
				
		buf.append(super.toString());
		buf.append(", groupNumber=");
		buf.append(this.getByte(0));
		buf.append(", baseNumber=");
		buf.append(this.getByte(1));
		buf.append(", slotNumber=");
		buf.append(this.getByte(2));
		buf.append(", portId=");
		buf.append(this.getByte(3));
		buf.append(", status=");
		buf.append(this.getByte(8));
		buf.append(", configDataSize=");
		buf.append(this.getShort(10));
		buf.append(", configData=[");
		buf.append(DottedAddressCodec.formatBytes(this.routeToString(), " ", 16));
		buf.append("]");
		
		return buf.toString();
	}
}

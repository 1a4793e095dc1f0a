/*
 * Formats a slot header frame for display: bytes at offsets 0 to 3, a 32-bit int at 4 and a short
 * at 8. Each value is appended under its label after the parent's text.
 */
package unnamed;

public final class ModuleSlotHeader extends ProtocolFrame
{
	private
	ModuleSlotHeader()
	{
		
	}
	
	/**
	 * The whole buffer goes to the parent, and every read uses offsets into it.
	 */
	public
	ModuleSlotHeader(byte [] buf, int offset)
	{
		super(buf);
	}
	
	//---------------------------------------------------------------------------------------------
	// To string
	//---------------------------------------------------------------------------------------------
		
	public final String
	toString()
	{
		StringBuffer buf = new StringBuffer();
				
		buf.append(super.toString());
		buf.append(", groupNumber=");
		buf.append(this.getByte(0));
		buf.append(", baseNumber=");
		buf.append(this.getByte(1));
		buf.append(", slotNumber=");
		buf.append(this.getByte(2));
		buf.append(", dataType=");
		buf.append(this.getByte(3));
		buf.append(", moduleId=");
		buf.append(this.getInt(4));
		buf.append(", dataSize=");
		buf.append(this.getShort(8));
		
		return buf.toString();
	}
}

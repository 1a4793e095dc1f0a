/*
 * Response frame whose only field of its own is a status byte at offset 4, which toString appends
 * to the base description.
 */
package unnamed;

public final class StatusOnlyResponse extends ProtocolFrame
{
	private StatusOnlyResponse()
	{
		super();
	}
	
	public StatusOnlyResponse(byte[] frame,int offset)
	{
		super(frame);
	}
	
	@Override
	public final String toString()
	{
		StringBuffer b = new StringBuffer();
		b.append(super.toString());
		b.append(", status=");
		b.append(getByte(0x4));
		return b.toString();
	}
}

/*
 * Reads a received system-ID list frame, where byte 0 holds a status, byte 3 holds the ID count
 * and the IDs follow one byte each.
 */
package unnamed;

/*
**  AdcPLC System-ID List Message
*/

final public class SystemIdsPacket extends ProtocolFrame
{
	// prohibited constructor
	private SystemIdsPacket() {}

	// constructor
	public SystemIdsPacket(byte[] array, @SuppressWarnings("unused") int size)
	{
		super(array);
	}

	// systemIds property
	public final byte[] routeToString()
	{
		// Takes getByte(3) bytes from offset 4, so a count of 3 returns the bytes at offsets 4, 5
		// and 6.
		return getBytes(4,
			(int) getByte(3));
	}

	@Override
	public final String toString()
	{
		StringBuffer buf = new StringBuffer();
		buf.append(super.toString());
		buf.append(", status=");
		buf.append(getByte(0));
		buf.append(", numSystemIds=");
		buf.append(getByte(3));
		buf.append(", offsets=[");
		byte[] systemIds = routeToString();

		for(int i = 0; i < getByte(3); i += 1)
			buf.append(systemIds[i] + ", ");

		buf.append("]");

		return buf.toString();
	}
}

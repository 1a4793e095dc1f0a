package unnamed;

/**
 * The <code>DirNameStatusPacket</code> class is used to describe the data
 * of a status packet.
 * 
 * @see ProtocolFrame
 */
public final class DirNameStatusPacket extends ProtocolFrame {

	/**
	 * Private, so no instance is created without a frame buffer.
	 */
	private DirNameStatusPacket() {
	} // constructor


	/**
	 * Creates an <code>DirNameStatusPacket</code> instance.
	 * 
	 * 
	 * @param buff the native message frame buffer
	 * @param pktLth the actual packet length
	 */
	public DirNameStatusPacket(byte[] buff, int pktLth) {
		// pktLth is not used; the frame wraps the whole buffer.
		super(buff);
	} // constructor


	/**
	 * Displays the data in this packet.
	 */
	public final String toString() {
		StringBuffer sbuf = new StringBuffer();

		sbuf.append(super.toString());
		sbuf.append(", status=");
		// The status is the byte at offset 4 of the frame.
		sbuf.append(getByte(4));

		return sbuf.toString();
	} // toString()

} // DirNameStatusPacket

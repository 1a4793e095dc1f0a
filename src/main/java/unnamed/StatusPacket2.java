package unnamed;

/**
 * The <code>StatusPacket2</code> class is used to describe the data
 * of a status packet.
 * 
 * @see ProtocolFrame
 */
public final class StatusPacket2 extends ProtocolFrame {

	/**
	 * Private, so no instance is created without a frame buffer.
	 */
	private StatusPacket2() {
	} // constructor


	/**
	 * Creates an <code>StatusPacket2</code> instance.
	 * 
	 * 
	 * @param buff the native message frame buffer
	 * @param pktLth the actual packet length
	 */
	public StatusPacket2(byte[] buff, int pktLth) {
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

} // StatusPacket2

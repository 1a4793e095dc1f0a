/*
 * Protocol frame carrying a command payload: a 16-bit length at offset 2, then the data bytes from
 * offset 4, so the body is four bytes longer than the payload (length 10 gives 14). One
 * constructor builds an outgoing frame and rewinds it; the other wraps received bytes.
 */
package unnamed;

public final class CommandDataPacket extends ProtocolFrame {

	private CommandDataPacket() {}

	public CommandDataPacket(short dataLength, byte[] data) {
		super((short) 7, (short) 48, dataLength + 4);
		setShort(2, dataLength);
		setBytes(4, data, data.length);
		rewind();
	}

	public CommandDataPacket(byte[] data, int size) {
		super(data);
	}

	@Override
	public final String toString() {
		StringBuffer buffer;
		(buffer = new StringBuffer()).append(super.toString());
		buffer.append(", commandDataLen=");
		buffer.append(getShort(2));
		buffer.append(", commandData=[");
		buffer.append(DottedAddressCodec.formatBytes(getBytes(4, (int) getShort(2)), " ", 16));
		buffer.append("]");
		return buffer.toString();
	}
}

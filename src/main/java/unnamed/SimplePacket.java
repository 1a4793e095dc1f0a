/*
 * Builds a frame with no payload, using fixed constructor arguments 1 and 234, or wraps a received
 * buffer. toString adds nothing beyond the frame's own text.
 */
package unnamed;

public final class SimplePacket extends ProtocolFrame {

	public SimplePacket() {
		super((short)1, (short)234, 0);
		rewind();
	}
	
	public SimplePacket(byte[] dataBuffer, int dummy) {
		super(dataBuffer);
	}

	@Override
	public final String toString() {
		StringBuffer buf = new StringBuffer();
		buf.append(super.toString());
		return buf.toString();
	}
}

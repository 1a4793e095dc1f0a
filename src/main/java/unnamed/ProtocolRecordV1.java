/*
 * Protocol frame with ID 1, version 246 and no payload, built empty or wrapped around received
 * bytes; toString adds nothing to the base text.
 */
package unnamed;

/**
 * Protocol Record 1.
 * <p>
 * ID: 1 v: 246
 */
public final class ProtocolRecordV1 extends ProtocolFrame {

	public ProtocolRecordV1() {
		super((short) 1, (short) 246, 0);
		rewind();
	}

	public ProtocolRecordV1(final byte[] payLoad, final int pLength) {
		super(payLoad);
	}

	public final String toString() {
		final StringBuffer buf = new StringBuffer();
		buf.append(super.toString());
		return buf.toString();
	}
}

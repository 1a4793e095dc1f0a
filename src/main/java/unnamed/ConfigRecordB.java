/*
 * Protocol frame that is built either empty, with header values 13 and 21, or from received bytes;
 * its text form is the base frame's.
 */
package unnamed;

public final class ConfigRecordB extends ProtocolFrame {

	/**
	 * Constructor
	 */
	public ConfigRecordB() {
		super((short) 13, (short) 21, 0);
		rewind();
	}

	/**
	 * Constructor
	 * 
	 * @param data
	 * @param div
	 */
	public ConfigRecordB(final byte[] data, final int div) {
		// The div argument is not used; the frame is built from the bytes alone.
		super(data);
	}

	@Override
	public final String toString() {
		final StringBuffer str = new StringBuffer();
		str.append(super.toString());
		return str.toString();
	}

}

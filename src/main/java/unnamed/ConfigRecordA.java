/*
 * Protocol frame that is built either empty, with header values 13 and 19, or from received bytes;
 * its text form is the base frame's.
 */
package unnamed;

public final class ConfigRecordA extends ProtocolFrame {

	/**
	 * Constructor
	 */
	public ConfigRecordA() {
		super((short) 13, (short) 19, 0);
		rewind();
	}

	/**
	 * Constructor
	 * 
	 * @param data
	 * @param div
	 */
	public ConfigRecordA(final byte[] data, final int div) {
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

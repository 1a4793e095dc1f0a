/*
 * Message with ID 5, created empty or wrapped around a received byte array.
 */
package unnamed;

/**
 * Record with ID 5.
 */
public final class VersionFiveRecord extends ByteMessage {

	public VersionFiveRecord() {
		super(5, 0);
		rewind();
	}

	public VersionFiveRecord(final byte[] payLoad, final int pLength) {
		super(payLoad);
	}
}

package unnamed;

/**
 * A Data Collection command response frame.
 */
public final class DataCollectResponse extends ProtocolFrame {

	/**
	 * Creates an instance of this class.
	 *
	 * @param frameBytes byte array containing the frame data
	 */
	public DataCollectResponse(final byte[] frameBytes, final int platformSettings) {
		super(frameBytes);
	}

	/** {@inheritDoc} */
	public String toString() {
		// Offsets used: dataType byte 0, collectType byte 1, numSamples short at 2, status byte 4,
		// enable id long at 8, target ids from 16.
		final StringBuffer sb = new StringBuffer();
		sb.append(super.toString());
		sb.append(", dataType=");
		sb.append(getByte(0));
		sb.append(", collectType=");
		sb.append(getByte(1));
		sb.append(", numSamples=");
		sb.append(getShort(2));
		sb.append(", status=");
		sb.append(getByte(4));
		sb.append(", enableSysId=0x");
		sb.append(Long.toHexString(getLong(8)));
		sb.append(", targetSysIds=[");
		// dataType 0 gives six target ids and any other value gives three. The loop below uses the
		// same count.
		final long[] ids = getLongs(16, getByte(0) == 0 ? 6 : 3);
		final int numOfTargets = getByte(0) == 0 ? 6 : 3;
		for (int i = 0; i < numOfTargets; i++) {
			// Every id is followed by ", ", including the last one, e.g. "[0x1, 0x2, ]".
			sb.append("0x" + Long.toHexString(ids[i]) + ", ");
		}
		sb.append("]");
		return sb.toString();
	}

	/**
	 * Private constructor for preventing instantiation without the required data.
	 */
	@SuppressWarnings("unused")
	private DataCollectResponse() {
		super();
	}
}

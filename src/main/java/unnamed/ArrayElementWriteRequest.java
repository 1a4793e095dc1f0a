package unnamed;

/**
 * Frame that carries an array of system ids followed by a value payload.
 */
public final class ArrayElementWriteRequest extends ProtocolFrame {

	private ArrayElementWriteRequest() {
	}

	/**
	 * Constructs a module data extended frame from the supplied buffers.
	 * 
	 * @param systemIds An array of output longs.
	 * @param value A byte value to return in the message payload.
	 */
	public ArrayElementWriteRequest(long[] systemIds, byte value) {
		// 25 bytes: three 8-byte system ids at offset 0 (24 bytes), plus the one-byte value at
		// offset 24.
		super((short) 7, (short) 22, 25);
		writeSystemIds(systemIds);
		this.setByte(24, value);
		// Leaves the frame positioned at its start after the writes.
		this.rewind();
	}

	/**
	 * Constructs a module data extended frame from the supplied buffers.
	 * 
	 * @param systemIds An array of output longs.
	 * @param value An integer value to return in the message payload.
	 */
	public ArrayElementWriteRequest(long[] systemIds, int value) {
		// 28 bytes: the 24 bytes of ids plus a four-byte int at offset 24.
		super((short) 7, (short) 22, 28);
		writeSystemIds(systemIds);
		this.setInt(24, value);
		this.rewind();
	}

	/**
	 * Constructs a module data extended frame from the supplied buffers.
	 * 
	 * @param systemIds An array of output longs.
	 * @param value A byte array value to return in the message payload.
	 * @param size The number of bytes in the array to copy to the frame.
	 */
	public ArrayElementWriteRequest(long[] systemIds, byte[] value, int size) {
		// Only the first size bytes of value are copied, after the 24 bytes of ids.
		super((short) 7, (short) 22, size + 24);
		writeSystemIds(systemIds);
		this.setBytes(24, value, size);
		this.rewind();
	}

	/**
	 * Constructs a frame using the specified byte array.
	 * 
	 * @param bytes A byte array to be wrapped in a frame object.
	 */
	public ArrayElementWriteRequest(byte[] bytes, int size) {
		super(bytes);
	}

	/**
	 * Returns a string representation of the frame, its system ids and its
	 * value bytes.
	 * 
	 * @return A string representation of the object.
	 */
	@Override
	public final String toString() {
		StringBuffer stringBuffer = new StringBuffer();
		stringBuffer.append(super.toString());
		stringBuffer.append(", systemIds=[");
		long[] input = this.getLongs(0, 3);
		for (int i = 0; i < 3; i++) {
			stringBuffer.append("0x" + Long.toHexString(input[i]) + ", ");
		}
		stringBuffer.append("]");
		stringBuffer.append(", value=[");
		stringBuffer.append(DottedAddressCodec.formatBytes(this.getBytes(24, this.buffer
				.capacity() - 12 - 24), " ", 16));
		stringBuffer.append("]");
		return stringBuffer.toString();
	}

	/**
	 * Writes an array of longs to the output buffers.
	 * 
	 * @param systemIds An array of longs.
	 */
	private void writeSystemIds(long[] systemIds) {
		// All ids are written from offset 0. The value offset of 24 and toString assume exactly
		// three ids.
		this.setLongs(0, systemIds, systemIds.length);
	}

}

package unnamed;

/**
 * A status block read from a byte buffer.
 */
public final class StatusBlock extends ProtocolFrame {

	private StatusBlock(){
	}

	/**
	 * constructor.
	 * @param buffer the byte buffer holding array data
	 * @param length the byte buffer length (unused)
	 */
	public StatusBlock(final byte[] buffer, final int length) {
		// Only the buffer reaches the base class; length is ignored.
		super(buffer);
	
	}

	
	/**
	 * - Print the block.
	 * @return this object as a String 
	 */
	public final String toString() {
		StringBuffer sb = new StringBuffer();
		sb.append(super.toString());
		sb.append(", status=");
		// The status is the byte at index 3.
		sb.append(getByte(3));
		return sb.toString();
	}
}

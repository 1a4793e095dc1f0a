package unnamed;

/**
 * Creates an object for the action message.
 *
 */
public final class ActionMessage extends ProtocolFrame {
	/**
	 * Basic constructor, sets action.
	 */
	public ActionMessage(short action) {
		super((short)13, (short)34, 4);
		// The action is stored at offset 0, where toString reads it back, before rewinding.
		setShort(0, action);
		rewind();
	}

	/**
	 * Constructor.
	 */
	public ActionMessage(byte[] data, int sourcePlc) {
		super(data);
	}

	/**
	 * Returns the string for the action message.
	 */
	@Override
	public final String toString() {
		StringBuffer sb = new StringBuffer();
		sb.append(super.toString());
		sb.append(", action=");
		sb.append(getShort(0));
		
		return sb.toString();
	}
}

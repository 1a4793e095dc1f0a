/*
 * Builds an 8-byte frame that holds a group, base, slot and port byte, then an int at offset 4, or
 * wraps received bytes.
 */
package unnamed;

public final class SlotAddressMessage extends ProtocolFrame {
	public SlotAddressMessage(byte group, byte base, byte slot, byte port, int buf) {
		super((short) 0x0001, (short) 0x000B, 8);

		setByte(0, group);
		setByte(1, base);
		setByte(2, slot);
		setByte(3, port);
		setInt(4, buf);

		// Rewinding resets the position after the writes.
		rewind();
	}

	public SlotAddressMessage(byte[] buf, int pos) {
		super(buf);
	}

	/**
	 * Prints only the four address bytes, not the int at offset 4.
	 */
	@Override
	public String toString() {
		StringBuffer sb = new StringBuffer();
		sb.append(super.toString());
		sb.append(", groupNumber=");
		sb.append(getByte(0));
		sb.append(", baseNumber=");
		sb.append(getByte(1));
		sb.append(", slotNumber=");
		sb.append(getByte(2));
		sb.append(", portId=");
		sb.append(getByte(3));
		return sb.toString();
	}
}

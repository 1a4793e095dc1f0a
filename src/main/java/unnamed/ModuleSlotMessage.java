package unnamed;

/**
 * Module slot request (45/12): an int at byte 0, then group, base, slot and request type in
 * bytes 4-7, in the order the caller passes them.
 */
public final class ModuleSlotMessage extends ProtocolFrame {
	public ModuleSlotMessage(int value, byte group, byte base, byte slot, byte type) {
		super((short) 0x0045, (short) 0x0012, 8);

		setInt(0, value);
		setByte(4, group);
		setByte(5, base);
		setByte(6, slot);
		setByte(7, type);

		rewind();
	}
}

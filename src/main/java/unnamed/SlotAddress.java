package unnamed;

/**
 * Frame carrying a group, base and slot address.
 *
 */
public final class SlotAddress extends ProtocolFrame {
    public SlotAddress() {
    }

    /**
     * Constructor
     *
     * @param   groupNumber   group
     * @param   baseNumber    base
     * @param   slotNumber    slot
     */
    public SlotAddress(byte groupNumber, byte baseNumber, byte slotNumber) {
        // Payload bytes 0, 1 and 2 hold group, base and slot, in that order. toString() reads the
        // same offsets.
        super((short) 1, (short) 9, 4);
        setByte(0, groupNumber);
        setByte(1, baseNumber);
        setByte(2, slotNumber);

        // Runs after all payload bytes are written.
        rewind();
    }

    /**
     * ipAddress is ignored. The frame comes from the raw data alone.
     */
    public SlotAddress(byte[] data, int ipAddress) {
        super(data);
    }

    /**
     * converts the Frame to a string
     *
     * @return   The as string value
     */
    @Override
    public String toString() {
        StringBuffer b = new StringBuffer();
        b.append(super.toString());
        b.append(", groupNumber=");
        b.append(getByte(0));
        b.append(", baseNumber=");
        b.append(getByte(1));
        b.append(", slotNumber=");
        b.append(getByte(2));

        return b.toString();
    }
}

package unnamed;

/**
 * Module Version Information Message
 */
public final class ModuleFirmwareVersionInfo extends ProtocolFrame {

    /**
     * Constructor
     */
    public ModuleFirmwareVersionInfo() {
        super();
    }

    /**
     * Constructor
     * @param byteQueue - The queue of byte buffers for this frame
     * @param length - The length of this byte buffer
     */
    public ModuleFirmwareVersionInfo(final byte[] byteQueue, final int length) {
        super(byteQueue);
    }

    /**
     * Get a string representation of this object.
     * @return java.lang.String that contains the key/value pairs
     */
    public String toString() {
        StringBuffer sb = new StringBuffer();
        sb.append(super.toString());
        sb.append(", groupNumber=");
        // Fixed offsets: single bytes at 0, 1 and 2, then an int read at 4; offset 3 is not
        // printed.
        sb.append(getByte(0));
        sb.append(", baseNumber=");
        sb.append(getByte(1));
        sb.append(", slotNumber=");
        sb.append(getByte(2));
        sb.append(", fwVersion=");
        sb.append(getInt(4));
        return sb.toString();
    }
}

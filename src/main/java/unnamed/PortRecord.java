package unnamed;

/**
 * Reply to a module configuration message (0x81, 0x1B); the byte at offset 8 is the result, 0 for
 * success.
 */
public final class PortRecord extends ProtocolFrame {

    private PortRecord() {}

    public PortRecord(byte[] data, int size) {
        super(data);
    }

    public final byte getFlag(int offset) {
        return getByte(offset);
    }
}
